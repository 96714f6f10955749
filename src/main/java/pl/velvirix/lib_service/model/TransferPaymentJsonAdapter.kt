/*
 * Reads and writes TransferPayment as a JSON object whose BankChannel key holds a BankChannelCode.
 * fromJson accepts an absent or null key as a null code and skips every other key. toJson always
 * writes BankChannel. How codes map to and from JSON values is decided by the BankChannelCode
 * adapter taken from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransferPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<TransferPayment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BankChannel")
    private val bankChannelCodeAdapter: JsonAdapter<BankChannelCode?> = moshi.adapter<BankChannelCode?>(BankChannelCode::class.java,
            emptySet(), "bankChannelCode")

    override fun fromJson(reader: JsonReader): TransferPayment {
        reader.beginObject()
        var bankChannelCode: BankChannelCode? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A failure to read the code comes from the BankChannelCode adapter and propagates
                // out of fromJson.
                0 -> bankChannelCode = this.bankChannelCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The JSON key BankChannel maps to the Kotlin property bankChannelCode.
        return TransferPayment(bankChannelCode = bankChannelCode)
    }

    override fun toJson(writer: JsonWriter, value: TransferPayment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BankChannel")
        this.bankChannelCodeAdapter.toJson(writer, value.bankChannelCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is 21 for the prefix, 15 for TransferPayment and 1 for the
        // parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("TransferPayment").append(')').toString()
    }
}
