/*
 * Converts ContentZoneResults to and from a JSON object with one key, "ContentZoneResults",
 * holding an array of ContentZoneResult values. Element conversion goes to a list adapter that the
 * Moshi instance supplies at construction. Reading skips unknown keys and throws when the list key
 * is absent or its value is null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentZoneResultsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentZoneResults>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ContentZoneResults")

  private val contentZoneResultsAdapter: JsonAdapter<List<ContentZoneResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentZoneResult::class.java),
      emptySet(), "contentZoneResults")

  override fun toJson(writer: JsonWriter, value_: ContentZoneResults?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ContentZoneResults")
    contentZoneResultsAdapter.toJson(writer, value_.contentZoneResults)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ContentZoneResults {
    var contentZoneResults: List<ContentZoneResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for the known key and -1 for any other; if the key repeats, the later
      // list replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          contentZoneResults = contentZoneResultsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentZoneResults", "ContentZoneResults", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentZoneResults(
        contentZoneResults ?: throw Util.missingProperty("contentZoneResults",
        "ContentZoneResults", reader)
    )
  }

  /**
   * The capacity 40 matches the label length exactly: a 21-character prefix, the 18-character type
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ContentZoneResults").append(')')
  }
}
