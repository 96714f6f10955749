/*
 * Converts CheckoutGiftCardPaymentCommand to and from a JSON object with the single key
 * AccessTokens. fromJson reads that key through a list-of-strings adapter and skips any other key;
 * toJson delegates to writeCommand.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutGiftCardPaymentCommandJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutGiftCardPaymentCommand>() {
  /**
   * Index 0 is the only match; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AccessTokens")

  /**
   * Typed as nullable and never null-checked, so an absent AccessTokens key yields a command whose
   * accessTokens is null.
   */
  private val accessTokensAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "accessTokens")

  override fun toJson(writer: JsonWriter, value_: CheckoutGiftCardPaymentCommand?) {
    writeCommand(writer, value_)
  }

  override fun fromJson(reader: JsonReader): CheckoutGiftCardPaymentCommand {
    var accessTokens: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessTokens = accessTokensAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutGiftCardPaymentCommand(
        accessTokens = accessTokens
    )
  }

  /**
   * A null value_ throws instead of writing JSON null.
   */
  fun writeCommand(writer: JsonWriter, value_: CheckoutGiftCardPaymentCommand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AccessTokens")
    accessTokensAdapter.toJson(writer, value_.accessTokens)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the built text: 21 + 30 + 1.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckoutGiftCardPaymentCommand").append(')') }
}
