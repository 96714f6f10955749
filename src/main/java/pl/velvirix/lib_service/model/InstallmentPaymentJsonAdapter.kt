/*
 * Reads and writes InstallmentPayment JSON using one Moshi adapter per field, each created once
 * when this adapter is built. fromJson collects the fields into local nullables and then builds
 * the object. InstallmentFirstPay must be present and non-null, while the other two fields may be
 * absent or null. toJson writes all three names in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InstallmentPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentPayment>() {
  /**
   * Positions 0, 1 and 2 here are the selectName results handled in fromJson, so reordering the
   * names without changing the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("InstallmentFirstPay",
      "InstallmentFirstPayMethod", "CreditLineTitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "installmentFirstPay")

  private val nullablePaymentMethodTypeAdapter: JsonAdapter<PaymentMethodType?> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "installmentFirstPayMethod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "creditLineTitle")

  override fun fromJson(reader: JsonReader): InstallmentPayment {
    // Held as Boolean? so that an absent key can be told apart from false and reported after the
    // loop.
    var installmentFirstPay: Boolean? = null
    var installmentFirstPayMethod: PaymentMethodType? = null
    var creditLineTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a missing key fails later in the
        // constructor call.
        0 -> installmentFirstPay = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("installmentFirstPay", "InstallmentFirstPay", reader)
        1 -> installmentFirstPayMethod = nullablePaymentMethodTypeAdapter.fromJson(reader)
        2 -> creditLineTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InstallmentPayment(
        installmentFirstPay = installmentFirstPay ?: throw missingProperty("installmentFirstPay",
            "InstallmentFirstPay", reader),
        installmentFirstPayMethod = installmentFirstPayMethod,
        creditLineTitle = creditLineTitle
    )
  }

  override fun toJson(writer: JsonWriter, value: InstallmentPayment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("InstallmentFirstPay")
    booleanAdapter.toJson(writer, value.installmentFirstPay)
    writer.name("InstallmentFirstPayMethod")
    nullablePaymentMethodTypeAdapter.toJson(writer, value.installmentFirstPayMethod)
    writer.name("CreditLineTitle")
    nullableStringAdapter.toJson(writer, value.creditLineTitle)
    writer.endObject()
  }

  /**
   * 40 is 21 characters of prefix, plus the 18-character class name, plus the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InstallmentPayment").append(')') }
}
