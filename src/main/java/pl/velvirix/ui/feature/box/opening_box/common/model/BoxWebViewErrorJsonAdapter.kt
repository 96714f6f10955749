/*
 * Converts BoxWebViewError to and from JSON with the keys callbackFn and error. The nested error
 * object is handed to the adapter that Moshi supplies for BoxWebViewErrorDetails, so that
 * adapter's key rules apply inside this one. Only callbackFn is required. The error field stays
 * null when its key is absent or holds null.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class BoxWebViewErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxWebViewError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("callbackFn", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callbackFn")

  private val errorDetailsAdapter: JsonAdapter<BoxWebViewErrorDetails> =
      moshi.adapter(BoxWebViewErrorDetails::class.java, emptySet(), "error")

  public override fun toJson(writer: JsonWriter, value_: BoxWebViewError?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("callbackFn")
    stringAdapter.toJson(writer, value.callbackFn)
    writer.name("error")
    // The adapter for the nested object is called even when value.error is null, so null handling
    // for this field rests on that adapter.
    errorDetailsAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BoxWebViewError {
    var callbackFn: String? = null
    var error: BoxWebViewErrorDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callbackFn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackFn",
            "callbackFn", reader)
        1 -> error = errorDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"callbackFn":"cb","extra":1} yields BoxWebViewError("cb", null), because extra is
    // skipped and error is never set.
    return BoxWebViewError(
        callbackFn = callbackFn ?: throw Util.missingProperty("callbackFn", "callbackFn", reader),
        error = error
    )
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BoxWebViewError").append(')') }
}
