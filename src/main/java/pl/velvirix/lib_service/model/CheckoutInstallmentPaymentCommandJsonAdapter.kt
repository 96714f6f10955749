/*
 * Converts CheckoutInstallmentPaymentCommand to and from a JSON object with the keys "FirstPay"
 * and "FirstPayMethod". fromJson reads the keys in any order into local holders, skips unknown
 * keys, and builds the object once the object ends. toJson writes both keys in a fixed order
 * through the same per-field adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutInstallmentPaymentCommandJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutInstallmentPaymentCommand>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match the
   * branches in fromJson: 0 is FirstPay and 1 is FirstPayMethod.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FirstPay", "FirstPayMethod")

  private val firstPayAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "firstPay")

  private val firstPayMethodAdapter: JsonAdapter<InstallmentFirstPayType?> =
      moshi.adapter(InstallmentFirstPayType::class.java, emptySet(), "firstPayMethod")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CheckoutInstallmentPaymentCommand").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutInstallmentPaymentCommand {
    // A null here means FirstPay has not been read yet, so an absent key can be detected after the
    // loop.
    var firstPay: Boolean? = null
    var firstPayMethod: InstallmentFirstPayType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for FirstPay throws here, while an absent key is rejected only
            // when the object is built.
            firstPay = firstPayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstPay", "FirstPay", reader)
        }
        1 -> {
            // A JSON null and an absent key both leave firstPayMethod null. If a key appears
            // twice, the last value wins.
            firstPayMethod = firstPayMethodAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutInstallmentPaymentCommand(
        firstPay = firstPay ?: throw Util.missingProperty("firstPay", "FirstPay", reader),
        firstPayMethod = firstPayMethod
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutInstallmentPaymentCommand?) {
    writer.write(value)
  }

  fun JsonWriter.write(value_: CheckoutInstallmentPaymentCommand?) {
    if (value_ == null) {
      // A null command is never written as JSON null; a caller that needs that must wrap the
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("FirstPay")
    firstPayAdapter.toJson(this, value_.firstPay)
    name("FirstPayMethod")
    firstPayMethodAdapter.toJson(this, value_.firstPayMethod)
    endObject()
  }
}
