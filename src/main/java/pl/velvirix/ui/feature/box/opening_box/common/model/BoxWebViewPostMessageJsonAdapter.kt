/*
 * Reads and writes BoxWebViewPostMessage as a JSON object with the keys callbackFn and force. Both
 * fields are required. A null value fails during the loop, an absent key fails after endObject,
 * and keys outside the options table are skipped. The adapters come from the supplied Moshi once
 * and are reused for every call.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
public class BoxWebViewPostMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxWebViewPostMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("callbackFn", "force")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callbackFn")

  /**
   * In Kotlin, Boolean::class.java is the primitive boolean class, so this adapter rejects a JSON
   * null instead of returning it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "force")

  public override fun toJson(writer: JsonWriter, value_: BoxWebViewPostMessage?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("callbackFn")
    stringAdapter.toJson(writer, value.callbackFn)
    writer.name("force")
    booleanAdapter.toJson(writer, value.force)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BoxWebViewPostMessage {
    var callbackFn: String? = null
    var force: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callbackFn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackFn",
            "callbackFn", reader)
        // The ?: check still guards the nullable return type of fromJson before the value reaches
        // the non-null local.
        1 -> force = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force", "force",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"force":true} arrives here with callbackFn still null and throws missingProperty
    // naming callbackFn.
    return BoxWebViewPostMessage(
        callbackFn = callbackFn ?: throw Util.missingProperty("callbackFn", "callbackFn", reader),
        force = force ?: throw Util.missingProperty("force", "force", reader)
    )
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BoxWebViewPostMessage").append(')') }
}
