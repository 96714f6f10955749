/*
 * Converts MainPhoto to and from a JSON object with one optional key, UrlTemplate. Unknown keys
 * are skipped, and a missing or null value leaves urlTemplate null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MainPhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainPhoto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("UrlTemplate")

  private val urlTemplateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "urlTemplate")

  /**
   * 31 equals 21 characters of GeneratedJsonAdapter(, 9 of MainPhoto and one parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MainPhoto").append(')') }

  override fun fromJson(reader: JsonReader): MainPhoto {
    reader.beginObject()
    var urlTemplate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null is kept, and a repeated key overwrites
        // the earlier value.
        0 -> urlTemplate = urlTemplateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainPhoto(
        urlTemplate
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // UrlTemplate is written even when urlTemplate is null.
    writer.name("UrlTemplate")
    urlTemplateAdapter.toJson(writer, value_.urlTemplate)
    writer.endObject()
  }
}
