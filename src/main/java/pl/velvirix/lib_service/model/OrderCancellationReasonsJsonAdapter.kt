/*
 * Converts OrderCancellationReasons to and from a JSON object whose single "Reasons" key holds a
 * list of strings. The list adapter is taken from Moshi once at construction and is shared by
 * reading and writing, and toJson only delegates to writeReasons. Reading skips any other key, and
 * throws if "Reasons" is null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
public class OrderCancellationReasonsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderCancellationReasons>() {
  public override fun toJson(writer: JsonWriter, value: OrderCancellationReasons?) {
    writeReasons(writer, value)
  }

  private val options: JsonReader.Options = JsonReader.Options.of("Reasons")

  private val reasonsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "reasons")

  override fun fromJson(reader: JsonReader): OrderCancellationReasons {
    var reasons: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reasons = reasonsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reasons", "Reasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A document with no "Reasons" key leaves reasons null and fails here, rather than yielding an
    // object with an empty list.
    return OrderCancellationReasons(
        reasons = reasons ?: throw Util.missingProperty("reasons", "Reasons", reader)
    )
  }

  public fun writeReasons(writer: JsonWriter, `value`: OrderCancellationReasons?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Reasons")
    reasonsAdapter.toJson(writer, value.reasons)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderCancellationReasons").append(')') }
}
