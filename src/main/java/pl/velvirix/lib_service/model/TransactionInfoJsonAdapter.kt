/*
 * Reads and writes TransactionInfo as a JSON object with a single CurrencyCode key. Both an absent
 * key and an explicit null produce a null currencyCode, so parsing never fails on missing data.
 * Other keys are skipped. Writing always emits CurrencyCode through the same nullable string
 * adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CurrencyCode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "currencyCode")

    override fun fromJson(reader: JsonReader): TransactionInfo {
        reader.beginObject()
        var currencyCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null or a string is stored as is; no value is required.
                0 -> currencyCode = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionInfo(currencyCode = currencyCode)
    }

    override fun toJson(writer: JsonWriter, value: TransactionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CurrencyCode")
        this.stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 37 because the prefix has 21 characters, TransactionInfo has 15 and the
        // parenthesis has 1.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("TransactionInfo").append(')').toString()
    }
}
