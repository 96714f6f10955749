package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes HTTPValidationError as a JSON object whose required detail key holds one nested
 * detail object. Parsing of that nested object is handed to the HTTPValidationErrorDetail adapter
 * obtained from Moshi, so its rules for loc, msg and type apply inside. This adapter handles only
 * the outer braces, unknown keys and whether detail is present.
 */
public class HTTPValidationErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HTTPValidationError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("detail")

  private val detailAdapter: JsonAdapter<HTTPValidationErrorDetail> =
      moshi.adapter(HTTPValidationErrorDetail::class.java, emptySet(), "detail")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HTTPValidationError").append(')') }

  override fun fromJson(reader: JsonReader): HTTPValidationError {
    var detail: HTTPValidationErrorDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A detail value of null throws here; an absent detail key is caught after the loop
        // instead.
        0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HTTPValidationError(
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HTTPValidationError?) {
    if (value == null) {
      // Writing a nullable value needs nullSafe(), which handles null before this method is
      // reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.endObject()
  }
}
