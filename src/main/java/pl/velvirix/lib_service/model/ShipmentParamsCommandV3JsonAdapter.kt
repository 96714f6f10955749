/*
 * Reads and writes ShipmentParamsCommandV3 as a JSON object keyed ShipmentMethod and Recipient,
 * passing each value to a nested Optional adapter fetched from Moshi once at construction.
 * fromJson records which keys it saw in a bit mask. It then uses the primary constructor when both
 * keys appeared, or else a reflected defaults constructor that is cached in a volatile field.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import com.gojuno.koptional.Optional

class ShipmentParamsCommandV3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShipmentParamsCommandV3>() {
  /**
   * Positions 0 and 1 in this list are the branch numbers tested in fromJson, so the order must
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethod", "Recipient")

  private val shipmentMethodAdapter: JsonAdapter<Optional<ShipmentMethodCommandV3>?> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      ShipmentMethodCommandV3::class.java), emptySet(), "shipmentMethod")

  private val recipientAdapter:
      JsonAdapter<Optional<CheckoutRecipientDataCommand>?> =
      moshi.adapter(Types.newParameterizedType(Optional::class.java,
      CheckoutRecipientDataCommand::class.java), emptySet(), "recipient")

  @Volatile
  private var constructorCache: Constructor<ShipmentParamsCommandV3>? = null

  override fun fromJson(reader: JsonReader): ShipmentParamsCommandV3 {
    var shipmentMethod: Optional<ShipmentMethodCommandV3>? = null
    var recipient: Optional<CheckoutRecipientDataCommand>? = null
    // All bits start set; bit 0 is cleared for ShipmentMethod and bit 1 for Recipient, so a bit
    // left set marks a parameter to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          shipmentMethod = shipmentMethodAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          recipient = recipientAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ShipmentParamsCommandV3
    // -1 with bits 0 and 1 cleared equals 0xfffffffc; if only Recipient was read the mask stays
    // 0xfffffffd and the else branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      result = ShipmentParamsCommandV3(
          shipmentMethod = shipmentMethod,
          recipient = recipient
      )
    } else {
      // Concurrent first calls may each look the constructor up and each store an equivalent one.
      val localConstructor: Constructor<ShipmentParamsCommandV3> = constructorCache ?:
          ShipmentParamsCommandV3::class.java.getDeclaredConstructor(Optional::class.java,
          Optional::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorCache = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments take their defaults.
      result = localConstructor.newInstance(
          shipmentMethod,
          recipient,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ShipmentParamsCommandV3?) {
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
   * 45 is the exact length of GeneratedJsonAdapter(ShipmentParamsCommandV3): 21 plus 23 plus 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ShipmentParamsCommandV3").append(')') }
}
