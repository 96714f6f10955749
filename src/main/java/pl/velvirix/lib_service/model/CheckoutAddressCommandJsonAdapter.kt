/*
 * Converts CheckoutAddressCommand with Moshi, sharing one String adapter across all four fields.
 * fromJson keeps each value in a nullable local while walking the object, then builds the command
 * after endObject. An explicit null throws unexpectedNull at that key, and a key that never
 * appears throws missingProperty. toJson goes through writeCheckoutAddressCommand, which writes
 * Street, Country, City and PostCode in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckoutAddressCommandJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutAddressCommand>() {
    /**
     * The order of these names gives the indices 0 to 3 that the when branches in fromJson rely
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Street",
        "Country",
        "City",
        "PostCode"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "street"
    )

    override fun toJson(writer: JsonWriter, value: CheckoutAddressCommand?) = writeCheckoutAddressCommand(writer, value)

    override fun fromJson(reader: JsonReader): CheckoutAddressCommand {
        var street: String? = null
        var country: String? = null
        var city: String? = null
        var postCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"Street":null}, this branch throws at once, before any later keys are read.
                0 -> street = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("street", "Street", reader)
                1 -> country = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("country", "Country", reader)
                2 -> city = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("city", "City", reader)
                3 -> postCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("postCode", "PostCode", reader)
                -1 -> {
                    // Keys outside options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that is absent is reported here, in argument order, so a body missing both Country
        // and City reports Country.
        return CheckoutAddressCommand(
            street ?: throw missingProperty("street", "Street", reader),
            country ?: throw missingProperty("country", "Country", reader),
            city ?: throw missingProperty("city", "City", reader),
            postCode ?: throw missingProperty("postCode", "PostCode", reader)
        )
    }

    fun writeCheckoutAddressCommand(writer: JsonWriter, value: CheckoutAddressCommand?) {
        // Null input is rejected; use nullSafe() on this adapter for nullable values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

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

    override fun toString(): String {
        // 44 is the exact length of GeneratedJsonAdapter(CheckoutAddressCommand): 21 + 22 + 1.
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("CheckoutAddressCommand")
            .append(')')
            .toString()
    }
}
