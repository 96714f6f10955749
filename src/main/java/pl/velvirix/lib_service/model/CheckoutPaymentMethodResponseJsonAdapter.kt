/*
 * Reads and writes CheckoutPaymentMethodResponse as a JSON object with capitalised keys,
 * delegating each field to a child adapter fetched from the Moshi instance at construction.
 * fromJson collects fields into nullable locals in whatever order keys arrive, then builds the
 * object, failing if a required field is absent; toJson writes the five keys in a fixed order. The
 * options table and the when branches share index positions, so both must change together.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutPaymentMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutPaymentMethodResponse>() {
  /**
   * The position in this list is what selectName returns: PaymentMethodId is 0 and Description is
   * 4, so reordering entries would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PaymentMethodId",
      "PaymentGroupId", "CostRaw", "OriginalCostRaw", "Description")

  private val paymentMethodIdAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodId")

  private val paymentGroupIdAdapter: JsonAdapter<PaymentGroupType?> =
      moshi.adapter(PaymentGroupType::class.java, emptySet(), "paymentGroupId")

  private val costRawAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "costRaw")

  /**
   * javaObjectType requests the boxed Double rather than the primitive, matching the nullable
   * OriginalCostRaw property.
   */
  private val originalCostRawAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "originalCostRaw")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckoutPaymentMethodResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutPaymentMethodResponse {
    // Each local starts as null, so after the loop a null means the key never appeared, or an
    // optional key held a JSON null.
    var paymentMethodId: PaymentMethodType? = null
    var paymentGroupId: PaymentGroupType? = null
    var costRaw: Double? = null
    var originalCostRaw: Double? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here with unexpectedNull; a key that is
          // absent altogether is reported after the loop instead.
          paymentMethodId = paymentMethodIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethodId", "PaymentMethodId", reader)
        }
        1 -> {
          paymentGroupId = paymentGroupIdAdapter.fromJson(reader)
        }
        2 -> {
          costRaw = costRawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costRaw", "CostRaw",
              reader)
        }
        3 -> {
          originalCostRaw = originalCostRawAdapter.fromJson(reader)
        }
        4 -> {
          description = descriptionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value together, so the loop stays aligned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the input has only PaymentMethodId and CostRaw, the optional group, original cost and
    // description come out null and construction succeeds; if CostRaw is missing, missingProperty
    // is thrown.
    return CheckoutPaymentMethodResponse(
        paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
            "PaymentMethodId", reader),
        paymentGroupId = paymentGroupId,
        costRaw = costRaw ?: throw Util.missingProperty("costRaw", "CostRaw", reader),
        originalCostRaw = originalCostRaw,
        description = description
    )
  }

  /**
   * Optional fields are passed to their adapters even when null, so whether a null key appears
   * depends on those adapters and the writer.
   */
  override fun toJson(writer: JsonWriter, value: CheckoutPaymentMethodResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PaymentMethodId")
    paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
    writer.name("PaymentGroupId")
    paymentGroupIdAdapter.toJson(writer, value.paymentGroupId)
    writer.name("CostRaw")
    costRawAdapter.toJson(writer, value.costRaw)
    writer.name("OriginalCostRaw")
    originalCostRawAdapter.toJson(writer, value.originalCostRaw)
    writer.name("Description")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
