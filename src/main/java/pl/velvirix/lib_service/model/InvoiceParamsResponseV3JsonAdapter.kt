/*
 * Converts InvoiceParamsResponseV3 to and from JSON, requiring Name and Address to be present and
 * non-null while ResourceId and TaxNumber stay optional. fromJson gathers keys into nullable
 * locals and checks the required ones only after the object ends. toJson writes all four keys in a
 * fixed order. The nested Address object is handled by a CheckoutAddressResponse adapter obtained
 * from Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class InvoiceParamsResponseV3JsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceParamsResponseV3>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ResourceId", "Name", "Address",
      "TaxNumber")

  /**
   * A nullable string adapter, reused for TaxNumber, so both optional fields accept JSON null.
   */
  private val resourceIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resourceId")

  /**
   * A non-null string adapter used only for the required Name.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressAdapter: JsonAdapter<CheckoutAddressResponse> =
      moshi.adapter(CheckoutAddressResponse::class.java, emptySet(), "address")

  override fun toString(): String = "GeneratedJsonAdapter(" + "InvoiceParamsResponseV3" + ")"

  override fun fromJson(reader: JsonReader): InvoiceParamsResponseV3 {
    var resourceId: String? = null
    var name: String? = null
    var address: CheckoutAddressResponse? = null
    var taxNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resourceId = resourceIdAdapter.fromJson(reader)
        // A JSON null for Name throws unexpectedNull at once, unlike ResourceId and TaxNumber,
        // which store the null.
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        2 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "Address", reader)
        3 -> taxNumber = resourceIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"Name":"A","Address":{...}} builds a value with resourceId and taxNumber set
    // to null. Omitting Address throws missingProperty for address.
    return InvoiceParamsResponseV3(
        resourceId = resourceId,
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        address = address ?: throw Util.missingProperty("address", "Address", reader),
        taxNumber = taxNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceParamsResponseV3?) {
    // A null value is refused; write nullable values through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ResourceId")
    resourceIdAdapter.toJson(writer, value_.resourceId)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Address")
    addressAdapter.toJson(writer, value_.address)
    writer.name("TaxNumber")
    resourceIdAdapter.toJson(writer, value_.taxNumber)
    writer.endObject()
  }
}
