/*
 * Converts CountersQueryResult to and from a JSON object with the keys "Counters" and
 * "TotalValue". The nested object goes through the adapter Moshi supplies for Counters, so reading
 * runs that object's own loop before control returns here. Unknown keys are skipped, and a null or
 * absent value for either key throws.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountersQueryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountersQueryResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "Counters",
      "TotalValue")

  /**
   * Counters is annotated for adapter generation, so Moshi resolves CountersJsonAdapter here, and
   * a malformed nested object fails inside it with the nested key names.
   */
  private val countersAdapter: JsonAdapter<Counters> = moshi.adapter(Counters::class.java,
      emptySet(), "counters")

  private val totalValueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalValue")

  override fun toJson(writer: JsonWriter, value_: CountersQueryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Counters")
    countersAdapter.toJson(writer, value_.counters)
    writer.name("TotalValue")
    totalValueAdapter.toJson(writer, value_.totalValue)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): CountersQueryResult {
    var counters: Counters? = null
    var totalValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          counters = countersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counters",
              "Counters", reader)
        }
        1 -> {
          totalValue = totalValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalValue",
              "TotalValue", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {"TotalValue": 3}, the loop leaves counters null, so the first check throws a
    // missing-property error naming "Counters".
    return CountersQueryResult(
        counters ?: throw Util.missingProperty("counters", "Counters", reader),
        totalValue ?: throw Util.missingProperty("totalValue", "TotalValue", reader)
    )
  }

  /**
   * Capacity 41 equals the 21-character prefix plus the 19-character type name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("CountersQueryResult").append(')')
  }
}
