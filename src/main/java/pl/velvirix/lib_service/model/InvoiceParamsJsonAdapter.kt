/*
 * Converts InvoiceParams to and from JSON, treating every key as optional and nullable, so an
 * empty object {} yields an InvoiceParams with all eight fields null. fromJson reads keys in any
 * order into locals and constructs the result after the object closes. toJson writes all eight
 * keys in a fixed order. Four delegate adapters from Moshi cover the strings, the string list, the
 * boxed Boolean and BuyerType.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
class InvoiceParamsJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceParams>() {
  /**
   * Indices 0 to 7 here match the when branches in fromJson, so the order of names and branches
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Lines", "Country", "City",
      "PostCode", "TaxNumber", "EDocumentAccepted", "BuyerType")

  /**
   * Shared by Name, Country, City, PostCode and TaxNumber, since all five are nullable strings.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val linesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "lines")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read and written in addition
   * to true and false.
   */
  private val eDocumentAcceptedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "eDocumentAccepted")

  private val buyerTypeAdapter: JsonAdapter<BuyerType?> = moshi.adapter(BuyerType::class.java,
      emptySet(), "buyerType")

  override fun toString(): String = "GeneratedJsonAdapter(" + "InvoiceParams)"

  override fun fromJson(reader: JsonReader): InvoiceParams {
    var name: String? = null
    var lines: List<String>? = null
    var country: String? = null
    var city: String? = null
    var postCode: String? = null
    var taxNumber: String? = null
    var eDocumentAccepted: Boolean? = null
    var buyerType: BuyerType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // None of the branches checks for null. A JSON null simply sets the field to null, and a
        // repeated key keeps its last value.
        0 -> name = nameAdapter.fromJson(reader)
        1 -> lines = linesAdapter.fromJson(reader)
        2 -> country = nameAdapter.fromJson(reader)
        3 -> city = nameAdapter.fromJson(reader)
        4 -> postCode = nameAdapter.fromJson(reader)
        5 -> taxNumber = nameAdapter.fromJson(reader)
        6 -> eDocumentAccepted = eDocumentAcceptedAdapter.fromJson(reader)
        7 -> buyerType = buyerTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its value, so extra fields in the input are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvoiceParams(
        name = name,
        lines = lines,
        country = country,
        city = city,
        postCode = postCode,
        taxNumber = taxNumber,
        eDocumentAccepted = eDocumentAccepted,
        buyerType = buyerType
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvoiceParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written before its value. For a null field the delegate writes a JSON null, and
    // whether that pair appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("Country")
    nameAdapter.toJson(writer, value_.country)
    writer.name("City")
    nameAdapter.toJson(writer, value_.city)
    writer.name("PostCode")
    nameAdapter.toJson(writer, value_.postCode)
    writer.name("TaxNumber")
    nameAdapter.toJson(writer, value_.taxNumber)
    writer.name("EDocumentAccepted")
    eDocumentAcceptedAdapter.toJson(writer, value_.eDocumentAccepted)
    writer.name("BuyerType")
    buyerTypeAdapter.toJson(writer, value_.buyerType)
    writer.endObject()
  }
}
