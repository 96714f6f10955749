/*
 * Converts between JSON objects with "error" and "error_description" keys and TokenErrorResponse
 * values. One nullable String adapter, taken from the Moshi instance at construction, serves both
 * fields. fromJson reads the object in one pass, matching each key against the options table, and
 * builds the result after the object closes. toJson writes both names in fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenErrorResponse>() {
  /**
   * The index of each name here (0 error, 1 error_description) is what the when branches in
   * fromJson match on, so reordering these names breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error",
      "error_description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TokenErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): TokenErrorResponse {
    // Both fields stay null when their key is absent or holds JSON null, so an empty object {}
    // decodes without error.
    var error: String? = null
    var errorDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> error = this.nullableStringAdapter.fromJson(reader)
        1 -> errorDescription = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenErrorResponse(
        error = error,
        errorDescription = errorDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenErrorResponse?) {
    if (value_ == null) {
      // A null argument throws instead of writing JSON null; callers that need nulls must use the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("error_description")
    nullableStringAdapter.toJson(writer, value_.errorDescription)
    writer.endObject()
  }
}
