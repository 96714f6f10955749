/*
 * Converts CheckoutDepartmentAddressResponse to and from a JSON object of five required string
 * members. fromJson reads the members in any order into locals and skips names it does not know.
 * After the closing brace it throws if any of the five is still unset. toJson writes them back in
 * the order Label, Street, Country, City, PostCode.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutDepartmentAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDepartmentAddressResponse>() {
    /**
     * Each name's position is the number selectName returns for it, from Label at 0 to PostCode at
     * 4. Reordering this list without changing the when branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Label", "Street", "Country",
            "City", "PostCode")

    /**
     * A single non-null String adapter serves all five fields, since they share one type and carry
     * no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * 55 is the exact length: 21 prefix characters, 33 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CheckoutDepartmentAddressResponse")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDepartmentAddressResponse {
        var label: String? = null
        var street: String? = null
        var country: String? = null
        var city: String? = null
        var postCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This check covers an explicit JSON null. For example, {"Label":null} fails
                    // at this point, before any later members are read.
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "Label", reader)
                }
                1 -> {
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                            "Street", reader)
                }
                2 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                            "Country", reader)
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "City", reader)
                }
                4 -> {
                    postCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postCode",
                            "PostCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the required-field checks, so a successful
        // call leaves the reader just past this object.
        reader.endObject()
        return CheckoutDepartmentAddressResponse(
            label = label ?: throw Util.missingProperty("label", "Label", reader),
            street = street ?: throw Util.missingProperty("street", "Street", reader),
            country = country ?: throw Util.missingProperty("country", "Country", reader),
            city = city ?: throw Util.missingProperty("city", "City", reader),
            postCode = postCode ?: throw Util.missingProperty("postCode", "PostCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDepartmentAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Label")
        stringAdapter.toJson(writer, value.label)
        writer.name("Street")
        stringAdapter.toJson(writer, value.street)
        writer.name("Country")
        stringAdapter.toJson(writer, value.country)
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("PostCode")
        stringAdapter.toJson(writer, value.postCode)
        writer.endObject()
    }
}
