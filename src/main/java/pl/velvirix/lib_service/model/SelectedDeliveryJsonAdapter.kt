/*
 * Maps SelectedDelivery to and from a JSON object with the keys DeliveryGroup and
 * FullDeliveryPrice, both required. Delegate adapters come from the Moshi instance at
 * construction. fromJson fills two nullable locals in whatever key order arrives and skips unknown
 * keys. After endObject it throws missingProperty for either value still unset. toJson refuses a
 * null value and writes both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSON ADAPTER
 */
class SelectedDeliveryJsonAdapter (moshi: Moshi) : JsonAdapter<SelectedDelivery>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DeliveryGroup", "FullDeliveryPrice")

  private val deliveryGroupAdapter: JsonAdapter<ShipmentGroupType>  = moshi.adapter(ShipmentGroupType::class.java,
      emptySet(), "deliveryGroup")
  /**
   * The primitive double type is requested because fullDeliveryPrice is declared as a non-null
   * Double.
   */
  private val fullDeliveryPriceAdapter: JsonAdapter<Double>  = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "fullDeliveryPrice")

  /**
   * The capacity of 38 equals 21 prefix characters, 16 for SelectedDelivery and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SelectedDelivery").append(')')
      }

  override fun fromJson(reader: JsonReader): SelectedDelivery {
    var deliveryGroup: ShipmentGroupType? = null
    var fullDeliveryPrice: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryGroup = deliveryGroupAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryGroup", "DeliveryGroup", reader)
        // An explicit null price is rejected here rather than defaulting to zero.
        1 -> fullDeliveryPrice = fullDeliveryPriceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fullDeliveryPrice", "FullDeliveryPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // Constructor arguments are positional: deliveryGroup first, then fullDeliveryPrice.
    return SelectedDelivery(
        deliveryGroup ?: throw Util.missingProperty("deliveryGroup", "DeliveryGroup", reader),
        fullDeliveryPrice ?: throw Util.missingProperty("fullDeliveryPrice", "FullDeliveryPrice", reader)
    )
  }

  /**
   * A null delivery throws instead of writing JSON null; wrapping with nullSafe handles that case.
   */
  override fun toJson(writer: JsonWriter, delivery: SelectedDelivery?) {
      if (delivery == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("DeliveryGroup")
      deliveryGroupAdapter.toJson(writer, delivery.deliveryGroup)
      writer.name("FullDeliveryPrice")
      fullDeliveryPriceAdapter.toJson(writer, delivery.fullDeliveryPrice)
      writer.endObject()
  }
}
