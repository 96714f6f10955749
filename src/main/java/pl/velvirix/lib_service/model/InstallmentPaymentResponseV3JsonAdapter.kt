/*
 * Converts InstallmentPaymentResponseV3 to and from JSON through three per-field Moshi adapters
 * created in the constructor. Parsing fills local variables in any key order and skips unknown
 * keys. It builds the object only after the closing brace, so IsFirstPay must appear with a
 * non-null value, while FirstPayMethod and PreferredInstallmentMethod default to null. Writing
 * emits the three names in table order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstallmentPaymentResponseV3JsonAdapter(moshi: Moshi) :
    JsonAdapter<InstallmentPaymentResponseV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("IsFirstPay", "FirstPayMethod",
      "PreferredInstallmentMethod")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFirstPay")

  private val nullableInstallmentFirstPayTypeAdapter:
      JsonAdapter<InstallmentFirstPayType?> =
      moshi.adapter(InstallmentFirstPayType::class.java, emptySet(), "firstPayMethod")

  private val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "preferredInstallmentMethod")

  override fun fromJson(reader: JsonReader): InstallmentPaymentResponseV3 {
    // Nullable so that absence can be detected; for example, {"FirstPayMethod":"Cash"} ends the
    // loop with isFirstPay null and throws missingProperty.
    var isFirstPay: Boolean? = null
    var firstPayMethod: InstallmentFirstPayType? = null
    var preferredInstallmentMethod: PaymentMethodType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isFirstPay = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFirstPay",
            "IsFirstPay", reader)
        1 -> firstPayMethod = nullableInstallmentFirstPayTypeAdapter.fromJson(reader)
        2 -> preferredInstallmentMethod = nullablePaymentMethodTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader positioned for the next hasNext
          // check; a nested object under an unknown key is skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstallmentPaymentResponseV3(
        isFirstPay = isFirstPay ?: throw missingProperty("isFirstPay", "IsFirstPay", reader),
        firstPayMethod = firstPayMethod,
        preferredInstallmentMethod = preferredInstallmentMethod
    )
  }

  override fun toJson(writer: JsonWriter, value: InstallmentPaymentResponseV3?) {
    if (value == null) {
      // Null is rejected rather than written; callers that need null output should wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IsFirstPay")
    booleanAdapter.toJson(writer, value.isFirstPay)
    writer.name("FirstPayMethod")
    nullableInstallmentFirstPayTypeAdapter.toJson(writer, value.firstPayMethod)
    writer.name("PreferredInstallmentMethod")
    nullablePaymentMethodTypeAdapter.toJson(writer, value.preferredInstallmentMethod)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the result: 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("InstallmentPaymentResponseV3").append(')') }
}
