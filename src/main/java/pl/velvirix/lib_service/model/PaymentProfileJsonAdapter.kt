/*
 * Converts PaymentProfile to and from a JSON object. The nested Data object goes to the adapter
 * Moshi supplies for PaymentParams, and the flag and name go to its Boolean and String adapters.
 * Keys are matched by index into options, and unrecognised keys are skipped together with their
 * values, so extra fields in the input do not stop parsing. Data and IsDefault are required, while
 * Name may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymentProfileJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Data", "IsDefault", "Name")

    private val dataAdapter: JsonAdapter<PaymentParams> =
            moshi.adapter(PaymentParams::class.java, emptySet(), "data")

    private val isDefaultAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    private val nameAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): PaymentProfile {
        var data_: PaymentParams? = null
        var isDefault: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is Data, the first entry in options; a null here throws unexpectedNull,
                // which names the property as data_.
                0 -> {
                    data_ = dataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "Data", reader)
                    }
                }
                1 -> {
                    isDefault = isDefaultAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "IsDefault", reader)
                    }
                }
                2 -> name = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values that never appeared fail here with missingProperty, while a missing Name
        // simply stays null.
        return PaymentProfile(
                data = data_ ?: throw Util.missingProperty("data_", "Data", reader),
                isDefault = isDefault ?: throw Util.missingProperty("isDefault", "IsDefault",
                        reader),
                name = name)
    }

    /**
     * All three keys are named in a fixed order even when Name is null; how that null is emitted
     * is left to the nested adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("IsDefault")
        isDefaultAdapter.toJson(writer, value_.isDefault)
        writer.name("Name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 36 = 21 for the prefix + 14 for PaymentProfile + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentProfile").append(')')
    }
}
