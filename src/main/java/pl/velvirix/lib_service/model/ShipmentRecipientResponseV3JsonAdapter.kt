/*
 * Converts ShipmentRecipientResponseV3 to and from a JSON object with six capitalised keys.
 * fromJson walks the object once, maps each key to an index through the options table and hands
 * its value to the string or address adapter. toJson writes all six keys in a fixed order. Both
 * adapters are obtained from the Moshi instance once, at construction.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShipmentRecipientResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<ShipmentRecipientResponseV3>() {
  /**
   * The order here must match the when branches in fromJson: "ResourceId" is index 0 and "Address"
   * is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ResourceId", "Name", "Email", "PhoneNumber",
      "PhoneNumberCountryCode", "Address")

  /**
   * One nullable string adapter is shared by all five text fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "resourceId")

  private val checkoutAddressResponseAdapter: JsonAdapter<CheckoutAddressResponse?> =
      moshi.adapter<CheckoutAddressResponse?>(CheckoutAddressResponse::class.java, emptySet(), "address")

  /**
   * The capacity 22 covers "GeneratedJsonAdapter(" (21 characters) plus the closing ')'.
   */
  override fun toString(): String = buildString(22 + "ShipmentRecipientResponseV3".length) {
      append("GeneratedJsonAdapter(").append("ShipmentRecipientResponseV3").append(')') }

  override fun fromJson(reader: JsonReader): ShipmentRecipientResponseV3 {
    var resourceId: String? = null
    var name: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var phoneNumberCountryCode: String? = null
    var address: CheckoutAddressResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for keys not in options; a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> resourceId = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> email = stringAdapter.fromJson(reader)
        3 -> phoneNumber = stringAdapter.fromJson(reader)
        4 -> phoneNumberCountryCode = stringAdapter.fromJson(reader)
        5 -> address = checkoutAddressResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // No field is required, so a key that is absent or explicitly null just leaves its value null
    // here.
    return ShipmentRecipientResponseV3(
        resourceId = resourceId,
        name = name,
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberCountryCode = phoneNumberCountryCode,
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, value: ShipmentRecipientResponseV3?) {
    // Fields inside may be null, but the object itself must not be.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are still handed to the adapters rather than skipped; whether they appear as
    // null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ResourceId")
    stringAdapter.toJson(writer, value.resourceId)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Email")
    stringAdapter.toJson(writer, value.email)
    writer.name("PhoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("PhoneNumberCountryCode")
    stringAdapter.toJson(writer, value.phoneNumberCountryCode)
    writer.name("Address")
    checkoutAddressResponseAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
