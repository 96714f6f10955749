/*
 * Converts ShipmentParams to and from a JSON object with a required Method key and six optional
 * shipment-variant keys. Each key has its own nested adapter, and all of them are fetched from
 * Moshi when this adapter is built. fromJson walks the object once, stores each recognised value
 * in a local and skips unknown keys, then checks that Method was present before building the
 * object. toJson always writes all seven keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ShipmentParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShipmentParams>() {
  /**
   * selectName returns the position in this list, which is the branch number in fromJson;
   * reordering the names without the branches would send values to the wrong adapter.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Method", "CourierShipment", "DepartmentShipment", "InPostShipment",
      "EmailShipment", "PolishPostDeliveryPointShipment", "NeonetPickupPointShipment")

  private val methodAdapter: JsonAdapter<ShipmentMethodType> =
      moshi.adapter(ShipmentMethodType::class.java, emptySet(), "method")

  private val courierShipmentAdapter: JsonAdapter<CourierShipment> =
      moshi.adapter(CourierShipment::class.java, emptySet(), "courierShipment")

  private val departmentShipmentAdapter: JsonAdapter<DepartmentShipment> =
      moshi.adapter(DepartmentShipment::class.java, emptySet(), "departmentShipment")

  private val inPostShipmentAdapter: JsonAdapter<InPostShipment> =
      moshi.adapter(InPostShipment::class.java, emptySet(), "inPostShipment")

  private val emailShipmentAdapter: JsonAdapter<EmailShipment> =
      moshi.adapter(EmailShipment::class.java, emptySet(), "emailShipment")

  private val polishPostDeliveryPointShipmentAdapter: JsonAdapter<PolishPostDeliveryPointShipment>
      =
      moshi.adapter(PolishPostDeliveryPointShipment::class.java, emptySet(),
      "polishPostDeliveryPointShipment")

  private val neonetPickupPointShipmentAdapter: JsonAdapter<NeonetPickupPointShipment> =
      moshi.adapter(NeonetPickupPointShipment::class.java, emptySet(), "neonetPickupPointShipment")

  override fun fromJson(reader: JsonReader): ShipmentParams {
    var method: ShipmentMethodType? = null
    var courierShipment: CourierShipment? = null
    var departmentShipment: DepartmentShipment? = null
    var inPostShipment: InPostShipment? = null
    var emailShipment: EmailShipment? = null
    var polishPostDeliveryPointShipment: PolishPostDeliveryPointShipment? = null
    var neonetPickupPointShipment: NeonetPickupPointShipment? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for Method fails here with unexpectedNull; a missing key is caught
        // only after the loop.
        0 -> method = methodAdapter.fromJson(reader) ?: throw unexpectedNull("method", "Method",
            reader)
        // Variant keys accept null, and a repeated key overwrites the earlier value. Nothing
        // checks that the filled variant matches Method.
        1 -> courierShipment = courierShipmentAdapter.fromJson(reader)
        2 -> departmentShipment = departmentShipmentAdapter.fromJson(reader)
        3 -> inPostShipment = inPostShipmentAdapter.fromJson(reader)
        4 -> emailShipment = emailShipmentAdapter.fromJson(reader)
        5 -> polishPostDeliveryPointShipment =
            polishPostDeliveryPointShipmentAdapter.fromJson(reader)
        6 -> neonetPickupPointShipment = neonetPickupPointShipmentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so the name is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // method is null here only when the key never appeared, which raises missingProperty; every
    // variant may stay null.
    return ShipmentParams(
        method = method ?: throw missingProperty("method", "Method", reader),
        courierShipment = courierShipment,
        departmentShipment = departmentShipment,
        inPostShipment = inPostShipment,
        emailShipment = emailShipment,
        polishPostDeliveryPointShipment = polishPostDeliveryPointShipment,
        neonetPickupPointShipment = neonetPickupPointShipment
    )
  }

  /**
   * Null is rejected outright; callers who want null output wrap the adapter with nullSafe, as the
   * message says.
   */
  override fun toJson(writer: JsonWriter, value: ShipmentParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Method")
    // Names are written even for null fields, and each nested adapter decides how its value, null
    // or not, is emitted.
    methodAdapter.toJson(writer, value.method)
    writer.name("CourierShipment")
    courierShipmentAdapter.toJson(writer, value.courierShipment)
    writer.name("DepartmentShipment")
    departmentShipmentAdapter.toJson(writer, value.departmentShipment)
    writer.name("InPostShipment")
    inPostShipmentAdapter.toJson(writer, value.inPostShipment)
    writer.name("EmailShipment")
    emailShipmentAdapter.toJson(writer, value.emailShipment)
    writer.name("PolishPostDeliveryPointShipment")
    polishPostDeliveryPointShipmentAdapter.toJson(writer, value.polishPostDeliveryPointShipment)
    writer.name("NeonetPickupPointShipment")
    neonetPickupPointShipmentAdapter.toJson(writer, value.neonetPickupPointShipment)
    writer.endObject()
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(ShipmentParams): 21 plus 14 plus 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShipmentParams").append(')') }
}
