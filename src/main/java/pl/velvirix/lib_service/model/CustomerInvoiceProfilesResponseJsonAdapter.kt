/*
 * Converts CustomerInvoiceProfilesResponse values to and from JSON objects with capitalized keys
 * such as "ResourceId" and "EDocumentAccepted". When reading, each key is matched by index against
 * a fixed options table, its value is decoded by a delegate adapter fetched once from the Moshi
 * instance, and the result is kept in a local nullable variable until the response is built. When
 * writing, the same eight keys are emitted in a fixed order through the same delegates. TaxNumber
 * is the only property that may be null or absent; if any other is missing or null, reading fails.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class CustomerInvoiceProfilesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInvoiceProfilesResponse>() {
    /**
     * The order of these keys fixes the index that selectName returns, and the when branches in
     * fromJson depend on that index, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ResourceId",
        "Name",
        "Lines",
        "City",
        "PostCode",
        "Country",
        "TaxNumber",
        "EDocumentAccepted",
    )

    /**
     * Used for all five non-null string properties, not only resourceId; the last argument only
     * names the property in this delegate's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resourceId")

    private val listStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "lines")

    /**
     * Kept apart from stringAdapter so that an explicit JSON null for TaxNumber is accepted
     * instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "taxNumber")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "eDocumentAccepted")

    /**
     * A null response throws NullPointerException inside writeResponse instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, response: CustomerInvoiceProfilesResponse?) {
        writer.writeResponse(response)
    }

    /**
     * Each known key overwrites its variable, so when a key appears twice the last value wins.
     */
    override fun fromJson(reader: JsonReader): CustomerInvoiceProfilesResponse {
        // A null local means the key has not been seen yet; after the loop, null for a required
        // field can only mean the key was missing, because a JSON null for it already threw inside
        // the loop.
        var resourceId: String? = null
        var name: String? = null
        var lines: List<String>? = null
        var city: String? = null
        var postCode: String? = null
        var country: String? = null
        var taxNumber: String? = null
        var eDocumentAccepted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    resourceId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("resourceId", "ResourceId", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    lines = listStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lines", "Lines", reader)
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "City", reader)
                }
                4 -> {
                    postCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postCode", "PostCode", reader)
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "Country", reader)
                }
                6 -> {
                    // With no null check here, both an explicit null and a missing key leave
                    // taxNumber null, and it is left out of the missing-property checks below.
                    taxNumber = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    eDocumentAccepted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eDocumentAccepted", "EDocumentAccepted", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the whole object is consumed first, and the first
        // absent key in this order is the one reported: if both Name and City are missing, the
        // error names Name.
        if (resourceId == null) throw Util.missingProperty("resourceId", "ResourceId", reader)
        if (name == null) throw Util.missingProperty("name", "Name", reader)
        if (lines == null) throw Util.missingProperty("lines", "Lines", reader)
        if (city == null) throw Util.missingProperty("city", "City", reader)
        if (postCode == null) throw Util.missingProperty("postCode", "PostCode", reader)
        if (country == null) throw Util.missingProperty("country", "Country", reader)
        if (eDocumentAccepted == null)
            throw Util.missingProperty("eDocumentAccepted", "EDocumentAccepted", reader)

        return CustomerInvoiceProfilesResponse(
            resourceId = resourceId,
            name = name,
            lines = lines,
            city = city,
            postCode = postCode,
            country = country,
            taxNumber = taxNumber,
            eDocumentAccepted = eDocumentAccepted
        )
    }

    private fun JsonWriter.writeResponse(response: CustomerInvoiceProfilesResponse?) {
        // The method throws rather than writing null, so a caller that can pass null must wrap the
        // adapter with nullSafe(), as the message says.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("ResourceId")
        stringAdapter.toJson(this, response.resourceId)
        name("Name")
        stringAdapter.toJson(this, response.name)
        name("Lines")
        listStringAdapter.toJson(this, response.lines)
        name("City")
        stringAdapter.toJson(this, response.city)
        name("PostCode")
        stringAdapter.toJson(this, response.postCode)
        name("Country")
        stringAdapter.toJson(this, response.country)
        name("TaxNumber")
        // Writing through the nullable delegate lets a null taxNumber pass without an exception.
        nullableStringAdapter.toJson(this, response.taxNumber)
        name("EDocumentAccepted")
        booleanAdapter.toJson(this, response.eDocumentAccepted)
        endObject()
    }

    /**
     * A capacity of 53 is exactly the length of the final text: 21 characters for
     * "GeneratedJsonAdapter(", 31 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomerInvoiceProfilesResponse").append(')')
    }
}
