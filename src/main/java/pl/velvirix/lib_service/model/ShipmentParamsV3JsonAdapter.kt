/*
 * Maps ShipmentParamsV3 to a JSON object with a required ShipmentMethod and an optional Recipient,
 * each handled by a nested adapter from Moshi. fromJson rejects a null or absent ShipmentMethod
 * and skips unknown keys; toJson writes both keys in that order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ShipmentParamsV3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShipmentParamsV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethod", "Recipient")

  private val shipmentMethodAdapter: JsonAdapter<ShipmentMethodResponseV3> =
      moshi.adapter(ShipmentMethodResponseV3::class.java, emptySet(), "shipmentMethod")

  private val recipientAdapter: JsonAdapter<ShipmentRecipientResponseV3> =
      moshi.adapter(ShipmentRecipientResponseV3::class.java, emptySet(), "recipient")

  override fun fromJson(reader: JsonReader): ShipmentParamsV3 {
    var shipmentMethod: ShipmentMethodResponseV3? = null
    var recipient: ShipmentRecipientResponseV3? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once, unlike Recipient, which stores null.
        0 -> shipmentMethod = shipmentMethodAdapter.fromJson(reader) ?: throw unexpectedNull(
            "shipmentMethod", "ShipmentMethod", reader)
        1 -> recipient = recipientAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name is skipped before the
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // shipmentMethod is still null only if the key never appeared, so missingProperty is thrown.
    return ShipmentParamsV3(
        shipmentMethod = shipmentMethod ?: throw missingProperty("shipmentMethod", "ShipmentMethod",
            reader),
        recipient = recipient
    )
  }

  /**
   * Rejects null input; Recipient is written through its nested adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value: ShipmentParamsV3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ShipmentMethod")
    shipmentMethodAdapter.toJson(writer, value.shipmentMethod)
    writer.name("Recipient")
    recipientAdapter.toJson(writer, value.recipient)
    writer.endObject()
  }

  /**
   * 38 equals the length of GeneratedJsonAdapter(ShipmentParamsV3).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShipmentParamsV3").append(')') }
}
