/*
 * Converts a DictionariesDto to and from a JSON object with seven list-valued keys. The
 * constructor takes one list adapter per key from Moshi, and both directions hand the element work
 * to those adapters. fromJson collects each key into a local variable and skips unknown keys. It
 * builds the object only after the JSON object closes, so every key must be present with a
 * non-null value. toJson writes all seven keys in a fixed order and rejects a null root.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DictionariesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DictionariesDto>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson use
   * those positions. Reordering the names without renumbering the branches would put lists into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ShipmentMethods", "ShipmentGroups",
      "PaymentMethods", "PaymentGroups", "Shippers", "BankPaymentChannels", "BuyBoxItems")

  /**
   * Each adapter is requested for a parameterized List type so that Moshi resolves the element
   * type as well.
   */
  private val shipmentMethodsAdapter: JsonAdapter<List<ShipmentMethodResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentMethodResponse::class.java), emptySet(), "shipmentMethods")

  private val shipmentGroupsAdapter: JsonAdapter<List<ShipmentGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentGroupResponse::class.java), emptySet(), "shipmentGroups")

  private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodDefinitionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodDefinitionDto::class.java), emptySet(), "paymentMethods")

  private val paymentGroupsAdapter: JsonAdapter<List<PaymentGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentGroupResponse::class.java), emptySet(), "paymentGroups")

  private val shippersAdapter: JsonAdapter<List<ShipperResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipperResponse::class.java), emptySet(), "shippers")

  private val bankChannelsAdapter: JsonAdapter<List<BankChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BankChannel::class.java), emptySet(), "bankChannels")

  private val buyboxItemsAdapter: JsonAdapter<List<BuyBoxItemFileDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BuyBoxItemFileDto::class.java), emptySet(), "buyboxItems")

  /**
   * The capacity of 37 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 15 for "DictionariesDto" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DictionariesDto").append(')') 
  }

  public override fun fromJson(reader: JsonReader): DictionariesDto {
    // A null local means the key has not been seen yet; if a key appears twice, the later list
    // replaces the earlier one.
    var shipmentMethods: List<ShipmentMethodResponse>? = null
    var shipmentGroups: List<ShipmentGroupResponse>? = null
    var paymentMethods: List<PaymentMethodDefinitionDto>? = null
    var paymentGroups: List<PaymentGroupResponse>? = null
    var shippers: List<ShipperResponse>? = null
    var bankChannels: List<BankChannel>? = null
    var buyboxItems: List<BuyBoxItemFileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the name is not listed there.
      when (reader.selectName(options)) {
        0 -> shipmentMethods = shipmentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentMethods", "ShipmentMethods", reader)
        1 -> shipmentGroups = shipmentGroupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipmentGroups", "ShipmentGroups", reader)
        2 -> paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods", "PaymentMethods", reader)
        3 -> paymentGroups = paymentGroupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentGroups", "PaymentGroups", reader)
        4 -> shippers = shippersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippers", "Shippers", reader)
        5 -> bankChannels = bankChannelsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankChannels", "BankPaymentChannels", reader)
        6 -> buyboxItems = buyboxItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyboxItems", "BuyBoxItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName alone would leave the value unread, so the value must also be skipped
          // before the next name can be read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: throw reports a key that never appeared, giving both the Kotlin property and the
    // JSON key, for example bankChannels and BankPaymentChannels.
    return DictionariesDto(
        shipmentMethods = shipmentMethods ?: throw Util.missingProperty("shipmentMethods", "ShipmentMethods", reader),
        shipmentGroups = shipmentGroups ?: throw Util.missingProperty("shipmentGroups", "ShipmentGroups", reader),
        paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "PaymentMethods", reader),
        paymentGroups = paymentGroups ?: throw Util.missingProperty("paymentGroups", "PaymentGroups", reader),
        shippers = shippers ?: throw Util.missingProperty("shippers", "Shippers", reader),
        bankChannels = bankChannels ?: throw Util.missingProperty("bankChannels", "BankPaymentChannels", reader),
        buyboxItems = buyboxItems ?: throw Util.missingProperty("buyboxItems", "BuyBoxItems", reader))
  }

  /**
   * The parameter is nullable only to match JsonAdapter, and a null value throws here. Callers
   * that need to write null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, dictionariesDto: DictionariesDto?) {
    if (dictionariesDto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with their JSON names in the same order as options, so fromJson reads this
    // output back into the same fields.
    writer.beginObject()
    writer.name("ShipmentMethods")
    shipmentMethodsAdapter.toJson(writer, dictionariesDto.shipmentMethods)
    writer.name("ShipmentGroups")
    shipmentGroupsAdapter.toJson(writer, dictionariesDto.shipmentGroups)
    writer.name("PaymentMethods")
    paymentMethodsAdapter.toJson(writer, dictionariesDto.paymentMethods)
    writer.name("PaymentGroups")
    paymentGroupsAdapter.toJson(writer, dictionariesDto.paymentGroups)
    writer.name("Shippers")
    shippersAdapter.toJson(writer, dictionariesDto.shippers)
    writer.name("BankPaymentChannels")
    bankChannelsAdapter.toJson(writer, dictionariesDto.bankChannels)
    writer.name("BuyBoxItems")
    buyboxItemsAdapter.toJson(writer, dictionariesDto.buyboxItems)
    writer.endObject()
  }
}
