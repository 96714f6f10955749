/*
 * Converts DeliveryDayV3 to and from JSON, resolving three delegate adapters once at construction.
 * fromJson reads keys in any order and skips unknown ones. It then requires that AdditionalFee was
 * present and non-null, because the model's fee is a non-null Double, while the other two
 * properties may stay null. toJson writes all three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.Instant

class DeliveryDayV3JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDayV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DeliveryDateRange",
      "DeliveryType", "AdditionalFee")

  private val listOfInstantAdapter: JsonAdapter<List<Instant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Instant::class.java), setOf(),
      "deliveryDateRange")

  private val deliveryTypeAdapter: JsonAdapter<DeliveryType?> =
      moshi.adapter(DeliveryType::class.java, setOf(), "deliveryType")

  /**
   * Uses the primitive double type, which matches the non-null fee property.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      setOf(), "additionalFee")

  override fun toString(): String {
    val result = StringBuilder(35).append("GeneratedJsonAdapter(").append("DeliveryDayV3")
        .append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): DeliveryDayV3 = reader.run {
    beginObject()
    var deliveryDateRange: List<Instant>? = null
    var deliveryType: DeliveryType? = null
    // Nullable here so the loop can tell a missing fee from a zero fee: {"AdditionalFee":0} yields
    // 0.0, while an object without the key throws when the result is built.
    var additionalFee: Double? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          deliveryDateRange = listOfInstantAdapter.fromJson(this)
        }
        1 -> {
          deliveryType = deliveryTypeAdapter.fromJson(this)
        }
        2 -> {
          // An explicit JSON null for the fee is rejected with an exception rather than stored.
          additionalFee = doubleAdapter.fromJson(this) ?: throw Util.unexpectedNull("additionalFee",
              "AdditionalFee", this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    DeliveryDayV3(
        deliveryDateRange = deliveryDateRange,
        deliveryType = deliveryType,
        additionalFee = additionalFee ?: throw Util.missingProperty("additionalFee", "AdditionalFee",
            this)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryDayV3?) {
    // Callers writing a DeliveryDayV3 that may be null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeliveryDateRange")
    listOfInstantAdapter.toJson(writer, value.deliveryDateRange)
    writer.name("DeliveryType")
    deliveryTypeAdapter.toJson(writer, value.deliveryType)
    writer.name("AdditionalFee")
    doubleAdapter.toJson(writer, value.additionalFee)
    writer.endObject()
  }
}
