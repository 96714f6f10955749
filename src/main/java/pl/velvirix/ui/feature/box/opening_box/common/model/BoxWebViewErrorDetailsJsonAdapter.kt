/*
 * Reads and writes BoxWebViewErrorDetails as a JSON object with the keys message, status and url.
 * One String adapter serves both message and url. A boxed Int adapter handles status, so a JSON
 * null maps to a Kotlin null. Parsing collects the keys in any order into locals and skips extra
 * keys. It then requires message and url and leaves status optional.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class BoxWebViewErrorDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxWebViewErrorDetails>() {
  /**
   * Indexes 0, 1 and 2 select message, status and url in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Int::class.javaObjectType asks Moshi for java.lang.Integer rather than the primitive int,
   * whose adapter would reject a JSON null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  public override fun toJson(writer: JsonWriter, value_: BoxWebViewErrorDetails?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    // A null status is written as an explicit null only when the writer serializes nulls.
    // Otherwise JsonWriter drops the pending status name.
    integerAdapter.toJson(writer, value.status)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BoxWebViewErrorDetails {
    var message: String? = null
    var status: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // No null check here, so both "status":null and a missing status key leave status as null.
        1 -> status = integerAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoxWebViewErrorDetails(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status,
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BoxWebViewErrorDetails").append(')') }
}
