/*
 * Reads and writes Votes as a two-key JSON object, and both counts are required. For example,
 * {"VotesUp": 3} fails with VotesDown missing, while {"VotesUp": 3, "VotesDown": 1, "Extra": 0}
 * gives Votes(3, 1) because unknown keys are skipped. Writing always emits both keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VotesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Votes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("VotesUp", "VotesDown")

  /**
   * A single Int adapter is reused for both counts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "votesUp")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Votes").append(')') }

  override fun fromJson(reader: JsonReader): Votes {
    var votesUp: Int? = null
    var votesDown: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either count throws here instead of defaulting to zero.
      when (reader.selectName(options)) {
        0 -> votesUp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votesUp", "VotesUp",
            reader)
        1 -> votesDown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votesDown",
            "VotesDown", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so the keys may arrive in either
    // order.
    return Votes(
        votesUp = votesUp ?: throw Util.missingProperty("votesUp", "VotesUp", reader),
        votesDown = votesDown ?: throw Util.missingProperty("votesDown", "VotesDown", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Votes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("VotesUp")
    intAdapter.toJson(writer, value_.votesUp)
    writer.name("VotesDown")
    intAdapter.toJson(writer, value_.votesDown)
    writer.endObject()
  }
}
