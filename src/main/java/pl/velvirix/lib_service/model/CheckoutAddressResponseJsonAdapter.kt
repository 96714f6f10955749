/*
 * Converts CheckoutAddressResponse to and from a JSON object with four string members: Street,
 * Country, City and PostCode. Reading makes one pass over the object, storing each matched value
 * in a local, and only after the closing brace checks that all four arrived. Writing emits the
 * members in that fixed order, whatever order they were read in.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutAddressResponse>() {
    /**
     * Each name's position here is the index selectName returns for it, so this list must stay
     * aligned with the branches in fromJson. Names are matched exactly, including case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Street", "Country", "City", "PostCode")

    /**
     * One adapter serves all four fields because each is a non-null String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "street")

    /**
     * 45 is the exact length of the result: 21 characters for the prefix with its parenthesis, 23
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CheckoutAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutAddressResponse {
        var street: String? = null
        var country: String? = null
        var city: String? = null
        var postCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent name is only caught after
                    // endObject. A repeated name overwrites the earlier value, so
                    // {"Street":"A","Street":"B"} yields "B".
                    street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                            "Street", reader)
                }
                1 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                            "Country", reader)
                }
                2 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                            "City", reader)
                }
                3 -> {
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
        reader.endObject()
        return CheckoutAddressResponse(
            street = street ?: throw Util.missingProperty("street", "Street", reader),
            country = country ?: throw Util.missingProperty("country", "Country", reader),
            city = city ?: throw Util.missingProperty("city", "City", reader),
            postCode = postCode ?: throw Util.missingProperty("postCode", "PostCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutAddressResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
