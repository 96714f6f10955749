/*
 * Converts UrlParams to and from a JSON object with the single key LinkUrl. The string value
 * itself goes through an adapter obtained from the supplied Moshi instance.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UrlParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UrlParams>() {
  /**
   * The position of LinkUrl here is the index 0 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("LinkUrl")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "linkUrl")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UrlParams").append(')') }

  override fun toJson(writer: JsonWriter, value: UrlParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LinkUrl")
    stringAdapter.toJson(writer, value.linkUrl)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UrlParams {
    reader.beginObject()
    var linkUrl: String? = null
    while (reader.hasNext()) {
      // A key that does not match gives -1 and is skipped along with its value. A repeated LinkUrl
      // overwrites the earlier value, and an absent key leaves linkUrl null.
      when (reader.selectName(options)) {
        0 -> linkUrl = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UrlParams(
        linkUrl = linkUrl
    )
  }
}
