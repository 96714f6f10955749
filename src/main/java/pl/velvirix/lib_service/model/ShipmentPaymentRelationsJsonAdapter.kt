/*
 * Maps ShipmentPaymentRelations to a JSON object whose ShipmentMethod and AllowedPaymentMethods
 * keys are both required. Each key has its own nested adapter. The list adapter is built for the
 * parameterized type List of PaymentMethod, so elements are read through whatever adapter Moshi
 * holds for PaymentMethod.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ShipmentPaymentRelationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShipmentPaymentRelations>() {
  /**
   * Positions 0 and 1 are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("ShipmentMethod", "AllowedPaymentMethods")

  private val shipmentMethodAdapter: JsonAdapter<ShipmentMethod> =
      moshi.adapter(ShipmentMethod::class.java, emptySet(), "shipmentMethod")

  private val allowedPaymentMethodsAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
      emptySet(), "allowedPaymentMethods")

  override fun fromJson(reader: JsonReader): ShipmentPaymentRelations {
    var shipmentMethod: ShipmentMethod? = null
    var allowedPaymentMethods: List<PaymentMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shipmentMethod = shipmentMethodAdapter.fromJson(reader) ?: throw unexpectedNull(
            "shipmentMethod", "ShipmentMethod", reader)
        // An explicit null list fails here; an empty array is accepted and yields an empty list.
        1 -> allowedPaymentMethods = allowedPaymentMethodsAdapter.fromJson(reader) ?: throw
            unexpectedNull("allowedPaymentMethods", "AllowedPaymentMethods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is skipped first, because selectName leaves it in the reader.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing raises missingProperty, and ShipmentMethod is checked first.
    return ShipmentPaymentRelations(
        shipmentMethod = shipmentMethod ?: throw missingProperty("shipmentMethod", "ShipmentMethod",
            reader),
        allowedPaymentMethods = allowedPaymentMethods ?: throw
            missingProperty("allowedPaymentMethods", "AllowedPaymentMethods", reader)
    )
  }

  /**
   * Rejects null input, then writes ShipmentMethod before AllowedPaymentMethods.
   */
  override fun toJson(writer: JsonWriter, value: ShipmentPaymentRelations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ShipmentMethod")
    shipmentMethodAdapter.toJson(writer, value.shipmentMethod)
    writer.name("AllowedPaymentMethods")
    allowedPaymentMethodsAdapter.toJson(writer, value.allowedPaymentMethods)
    writer.endObject()
  }

  /**
   * 46 is the length of GeneratedJsonAdapter(ShipmentPaymentRelations): 21 plus 24 plus 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShipmentPaymentRelations").append(')') }
}
