/*
 * Converts AllowedPaymentMethodsParameters to and from a JSON object with the keys
 * "AllowedAuthMethods" and "AllowedCardNetworks". Neither key is required: a missing key or a JSON
 * null leaves that list null, and unknown keys are skipped.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AllowedPaymentMethodsParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllowedPaymentMethodsParameters>() {
  private val options: JsonReader.Options= JsonReader.Options.of("AllowedAuthMethods",
      "AllowedCardNetworks")

  /**
   * One adapter serves both keys because both properties are List<String>. If one property's type
   * changes, it will need an adapter of its own.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allowedAuthMethods")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AllowedPaymentMethodsParameters").append(')')
  }

  override fun fromJson(reader: JsonReader): AllowedPaymentMethodsParameters {
    var allowedAuthMethods: List<String>? = null
    var allowedCardNetworks: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> allowedAuthMethods = listAdapter.fromJson(reader)
        1 -> allowedCardNetworks = listAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllowedPaymentMethodsParameters(
        allowedAuthMethods = allowedAuthMethods,
        allowedCardNetworks = allowedCardNetworks
    )
  }

  override fun toJson(writer: JsonWriter, value: AllowedPaymentMethodsParameters?) {
    // A null parameters object is rejected here, so callers that may pass null need the adapter
    // wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AllowedAuthMethods")
    // Both keys are always written, even when a list is null.
    listAdapter.toJson(writer, value.allowedAuthMethods)
    writer.name("AllowedCardNetworks")
    listAdapter.toJson(writer, value.allowedCardNetworks)
    writer.endObject()
  }
}
