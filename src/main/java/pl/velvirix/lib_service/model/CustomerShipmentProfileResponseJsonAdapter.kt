/*
 * Reads and writes CustomerShipmentProfileResponse JSON with Moshi. Three delegate adapters are
 * resolved at construction: one for ResourceId, one String adapter shared by the six optional
 * string fields, and one for the Lines list. fromJson walks the object once and matches keys by
 * their index in the options table. Only ResourceId must be present and non-null, while the other
 * fields stay null when they are absent or null. toJson writes each field under its key in a fixed
 * order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomerShipmentProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerShipmentProfileResponse>() {

    /**
     * The indexes 0 to 7 of these names must match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "ResourceId", "RecipientName", "Lines", "City", "PostCode",
        "Country", "Email", "PhoneNumber"
    )
    /**
     * ResourceId has its own adapter because it is the only non-null field. The stringAdapter
     * below is shared by the six optional strings.
     */
    private val resourceIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "resourceId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "recipientName")
    private val linesAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "lines"
    )

    override fun fromJson(reader: JsonReader): CustomerShipmentProfileResponse {
        reader.beginObject()
        var resourceId: String? = null
        var recipientName: String? = null
        var lines: List<String>? = null
        var city: String? = null
        var postCode: String? = null
        var country: String? = null
        var email: String? = null
        var phoneNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ResourceId throws at once. A missing ResourceId is caught later,
                // when the result is built.
                0 -> resourceId = resourceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId", "ResourceId", reader)
                // A null for an optional field is stored without error. A repeated key overwrites
                // the earlier value, even with null.
                1 -> recipientName = stringAdapter.fromJson(reader)
                2 -> lines = linesAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader)
                4 -> postCode = stringAdapter.fromJson(reader)
                5 -> country = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> phoneNumber = stringAdapter.fromJson(reader)
                // Unknown name, skip it together with its value
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For example, {"ResourceId":"a","Extra":1} yields resourceId "a" with every other field
        // null, while {} throws missingProperty.
        return CustomerShipmentProfileResponse(
            resourceId = resourceId ?: throw Util.missingProperty("resourceId", "ResourceId", reader),
            recipientName = recipientName,
            lines = lines,
            city = city,
            postCode = postCode,
            country = country,
            email = email,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerShipmentProfileResponse?) {
        // A null top-level value is rejected. Writing JSON null requires the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ResourceId")
        resourceIdAdapter.toJson(writer, value.resourceId)
        writer.name("RecipientName")
        stringAdapter.toJson(writer, value.recipientName)
        writer.name("Lines")
        linesAdapter.toJson(writer, value.lines)
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("PostCode")
        stringAdapter.toJson(writer, value.postCode)
        writer.name("Country")
        stringAdapter.toJson(writer, value.country)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(CustomerShipmentProfileResponse)" for logs and debugging.
     */
    override fun toString(): String {
        return StringBuilder(53).append("GeneratedJsonAdapter(").append("CustomerShipmentProfileResponse")
            .append(')').toString()
    }
}
