/*
 * Converts AllowedPaymentMethod to and from a JSON object with the keys "Type", "Parameters" and
 * "TokenizationSpecification". Each value is handed to an adapter taken from the Moshi instance
 * passed to the constructor. Reading gathers the three values into locals in whatever order the
 * keys arrive, skips any other keys, and builds the object only after the closing brace. Writing
 * always emits all three keys in that fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class AllowedPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllowedPaymentMethod>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is Type, 1 is Parameters and
   * 2 is TokenizationSpecification. Adding or moving a name means changing those branches too.
   */
  private val options: JsonReader.Options= JsonReader.Options.of("Type",
      "Parameters", "TokenizationSpecification")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val parametersAdapter: JsonAdapter<AllowedPaymentMethodsParameters> =
      moshi.adapter(AllowedPaymentMethodsParameters::class.java, emptySet(), "parameters")

  private val tokenizationSpecificationAdapter:
      JsonAdapter<TokenizationSpecification> = moshi.adapter(TokenizationSpecification::class.java,
      emptySet(), "tokenizationSpecification")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AllowedPaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): AllowedPaymentMethod {
    var type: String? = null
    var parameters: AllowedPaymentMethodsParameters? = null
    var tokenizationSpecification: TokenizationSpecification? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Type is optional, so a missing key or a JSON null both leave it null, unlike the other
        // two values.
        0 -> type = typeAdapter.fromJson(reader)
        // An explicit null fails here at once, while a missing key is caught later by
        // missingProperty when the object is built. If a key appears twice, its last value wins.
        1 -> parameters = parametersAdapter.fromJson(reader)
                ?: throw unexpectedNull("parameters",
                    "Parameters", reader)
        2 -> tokenizationSpecification = tokenizationSpecificationAdapter.fromJson(reader)
                ?: throw unexpectedNull("tokenizationSpecification", "TokenizationSpecification",
                    reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllowedPaymentMethod(
        type = type,
        parameters = parameters ?: throw missingProperty("parameters", "Parameters", reader),
        tokenizationSpecification = tokenizationSpecification ?: throw
            missingProperty("tokenizationSpecification", "TokenizationSpecification", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AllowedPaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    typeAdapter.toJson(writer, value.type)
    writer.name("Parameters")
    parametersAdapter.toJson(writer, value.parameters)
    writer.name("TokenizationSpecification")
    tokenizationSpecificationAdapter.toJson(writer, value.tokenizationSpecification)
    writer.endObject()
  }
}
