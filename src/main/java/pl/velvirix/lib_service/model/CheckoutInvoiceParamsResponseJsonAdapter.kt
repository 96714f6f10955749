/*
 * Converts CheckoutInvoiceParamsResponse to and from a JSON object with six keys. fromJson reads
 * the keys in any order and skips unknown ones. Hint, Name and Address must appear with non-null
 * values or decoding throws, and the other three become null when they are null or absent. No
 * parameter has a default, so the primary constructor is always used. toJson writes all six keys
 * in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckoutInvoiceParamsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutInvoiceParamsResponse>() {
  /**
   * The position of each name is the branch index in fromJson, from Hint at 0 to BuyerType at 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Hint", "ResourceId", "Name", "Address", "TaxNumber", "BuyerType")

  private val hintAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hint")

  /**
   * This nullable String adapter is shared by ResourceId and TaxNumber.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "resourceId")

  /**
   * Name uses a separate adapter typed as non-null. A JSON null for Name is still rejected by the
   * check in fromJson.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressAdapter: JsonAdapter<CheckoutAddressResponse> =
      moshi.adapter(CheckoutAddressResponse::class.java, emptySet(), "address")

  private val buyerTypeAdapter: JsonAdapter<BuyerType?> = moshi.adapter(BuyerType::class.java,
      emptySet(), "buyerType")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckoutInvoiceParamsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutInvoiceParamsResponse {
    // Each null here means the key has not been read yet, which lets the required keys be checked
    // after the loop.
    var hint: Boolean? = null
    var resourceId: String? = null
    var name: String? = null
    var address: CheckoutAddressResponse? = null
    var taxNumber: String? = null
    var buyerType: BuyerType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // unexpectedNull reports both the Kotlin property name and the JSON key.
            hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "Hint", reader)
        }
        1 -> {
            // A JSON null and an absent key both leave resourceId null.
            resourceId = stringAdapter.fromJson(reader)
        }
        2 -> {
            name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        }
        3 -> {
            address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "Address",
                reader)
        }
        4 -> {
            taxNumber = stringAdapter.fromJson(reader)
        }
        5 -> {
            buyerType = buyerTypeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key that never appeared throws missingProperty. For example, an object holding
    // only Hint and Name fails on Address.
    return CheckoutInvoiceParamsResponse(
        hint = hint ?: throw Util.missingProperty("hint", "Hint", reader),
        resourceId = resourceId,
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        address = address ?: throw Util.missingProperty("address", "Address", reader),
        taxNumber = taxNumber,
        buyerType = buyerType
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutInvoiceParamsResponse?) {
    writer.write(value)
  }

  fun JsonWriter.write(value_: CheckoutInvoiceParamsResponse?) {
    // A null response throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("Hint")
    hintAdapter.toJson(this, value_.hint)
    name("ResourceId")
    stringAdapter.toJson(this, value_.resourceId)
    name("Name")
    nameAdapter.toJson(this, value_.name)
    name("Address")
    addressAdapter.toJson(this, value_.address)
    name("TaxNumber")
    stringAdapter.toJson(this, value_.taxNumber)
    name("BuyerType")
    buyerTypeAdapter.toJson(this, value_.buyerType)
    endObject()
  }
}
