/*
 * Wraps an UpdateCheckoutParams under a single Params key and delegates all nested content to the
 * UpdateCheckoutParams adapter that Moshi supplies at construction. Writing emits exactly one key.
 * Reading ignores any other keys and requires Params to be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatchCheckoutV3JsonAdapter(moshi: Moshi) : JsonAdapter<PatchCheckoutV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Params")

  private val paramsAdapter: JsonAdapter<UpdateCheckoutParams> =
      moshi.adapter<UpdateCheckoutParams>(UpdateCheckoutParams::class.java, emptySet(), "params")

  override fun toJson(writer: JsonWriter, value: PatchCheckoutV3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Params")
    paramsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PatchCheckoutV3 {
    var params: UpdateCheckoutParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, only the last Params occurrence survives. A JSON null throws here
        // rather than being kept until the missing check.
        0 -> params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "Params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatchCheckoutV3(
        params = params ?: throw Util.missingProperty("params", "Params", reader)
    )
  }

  /**
   * 37 matches the length of GeneratedJsonAdapter(PatchCheckoutV3): 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PatchCheckoutV3").append(')')
  }
}
