package pl.velvirix.lib_recommender_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes HTTPValidationErrorDetail as a JSON object with three required keys: loc, a
 * string array, plus the strings msg and type. fromJson collects each key into a nullable local as
 * it appears and skips keys outside the three. It builds the object only after the closing brace,
 * so key order in the input does not matter. For a non-null value, toJson emits loc, msg and type
 * in that order.
 */
public class HTTPValidationErrorDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HTTPValidationErrorDetail>() {
  /**
   * Positions here fix the selectName results: loc is 0, msg is 1 and type is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loc", "msg", "type")

  private val locAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "loc")

  /**
   * One String adapter is shared by both msg and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HTTPValidationErrorDetail").append(')') }

  override fun fromJson(reader: JsonReader): HTTPValidationErrorDetail {
    var loc: List<String>? = null
    var msg: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loc = locAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loc", "loc", reader)
        // A repeated key overwrites the earlier value, so the last msg or type wins.
        1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in turn, so an object lacking both msg and type reports msg
    // first.
    return HTTPValidationErrorDetail(
        loc = loc ?: throw Util.missingProperty("loc", "loc", reader),
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HTTPValidationErrorDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loc")
    locAdapter.toJson(writer, value.loc)
    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
