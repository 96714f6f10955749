/*
 * Reads and writes OrderCancellationReasonBody as a JSON object with the single key Reason,
 * passing the value to a nullable string adapter taken from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class OrderCancellationReasonBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCancellationReasonBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Reason")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): OrderCancellationReasonBody {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than Reason give -1 and are skipped with their values; when there is no
            // Reason key, the result has a null reason.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> reason = nullableStringAdapter!!.fromJson(reader)
            }
        }
        reader.endObject()

        return OrderCancellationReasonBody(reason)
    }

    override fun toJson(writer: JsonWriter, value_: OrderCancellationReasonBody?) {
        // Writing a null body throws; wrapping this adapter in nullSafe() makes it emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Reason")
        nullableStringAdapter!!.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 equals 21 prefix characters, plus 27 for the class name, plus one
        // parenthesis.
        val ___sb = StringBuilder(49)
        ___sb.append("GeneratedJsonAdapter(").append("OrderCancellationReasonBody").append(')')
        return ___sb.toString()
    }
}
