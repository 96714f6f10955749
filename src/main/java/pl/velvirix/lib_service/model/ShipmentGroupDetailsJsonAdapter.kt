/*
 * Converts ShipmentGroupDetails to and from a JSON object keyed GroupType and Price. fromJson
 * reads the keys in any order, matches each by its options index, skips unknown keys, and builds
 * the object once endObject has consumed the closing brace; toJson writes GroupType, then Price.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ShipmentGroupDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentGroupDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GroupType", "Price")

  private val groupTypeAdapter: JsonAdapter<ShipmentGroupType> =
      moshi.adapter(ShipmentGroupType::class.java, emptySet(), "groupType")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  public override fun toString(): String = ("GeneratedJsonAdapter(" +
      "ShipmentGroupDetails)")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): ShipmentGroupDetails {
    var groupType: ShipmentGroupType? = null
    var price: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groupType = groupTypeAdapter.fromJson(reader) ?: throw unexpectedNull("groupType",
            "GroupType", reader)
        // Price is read as a Double; a JSON null throws unexpectedNull rather than defaulting to
        // zero.
        1 -> price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "Price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: for example, {"GroupType":"Courier"} reaches here with price still
    // null and fails with missingProperty.
    return ShipmentGroupDetails(
        groupType = groupType ?: throw missingProperty("groupType", "GroupType", reader),
        price = price ?: throw missingProperty("price", "Price", reader)
    )
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value_: ShipmentGroupDetails?) {
    // Null input is rejected instead of being written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GroupType")
    groupTypeAdapter.toJson(writer, value_.groupType)
    writer.name("Price")
    doubleAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
