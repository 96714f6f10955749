/*
 * Converts TokenizationSpecification to and from a JSON object, handing the nested "Parameters"
 * object to the adapter Moshi supplies for TokenizationSpecificationParameters. fromJson reads
 * keys in any order and skips unknown ones. The type field tolerates absence or null, while
 * parameters must be present and non-null. toJson writes Type then Parameters, delegating the
 * nested object.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenizationSpecificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenizationSpecification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "Parameters")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Resolved once from Moshi at construction and reused for every nested Parameters object that is
   * read or written.
   */
  private val tokenizationSpecificationParametersAdapter:
      JsonAdapter<TokenizationSpecificationParameters> =
      moshi.adapter(TokenizationSpecificationParameters::class.java, emptySet(), "parameters")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TokenizationSpecification").append(')') }

  override fun fromJson(reader: JsonReader): TokenizationSpecification {
    var type: String? = null
    var parameters: TokenizationSpecificationParameters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Type stays null both when the key is absent and when it is explicitly null.
        0 -> type = this.nullableStringAdapter.fromJson(reader)
        // {"Parameters": null} throws unexpectedNull here, while leaving the key out entirely
        // throws missingProperty after endObject.
        1 -> parameters =
            this.tokenizationSpecificationParametersAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("parameters", "Parameters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenizationSpecification(
        type = type,
        parameters = parameters ?: throw Util.missingProperty("parameters", "Parameters", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenizationSpecification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("Parameters")
    // The nested object's fields are written by the Parameters adapter, not by this method.
    tokenizationSpecificationParametersAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }
}
