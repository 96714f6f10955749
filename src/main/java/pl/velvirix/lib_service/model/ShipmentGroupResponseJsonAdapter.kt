/*
 * Converts ShipmentGroupResponse to and from a JSON object keyed Id, Name, Description and
 * Picture. The constructor obtains one adapter per field type from Moshi. fromJson collects values
 * in locals by options index, skipping unknown keys, and assembles the response after the object
 * ends, while toJson writes the four keys in fixed order. Id, Name and Picture are required;
 * Description is optional.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ShipmentGroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentGroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Description",
      "Picture")

  /**
   * Id is a ShipmentGroupType, so its JSON value must name one of that enum's constants.
   */
  private val idAdapter: JsonAdapter<ShipmentGroupType> =
      moshi.adapter(ShipmentGroupType::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Kept separate from stringAdapter so that Description, unlike Name, can hold null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(),
      "picture")

  public override fun toString(): String = ("GeneratedJsonAdapter(" +
      "ShipmentGroupResponse)")

  public override fun fromJson(reader: JsonReader): ShipmentGroupResponse {
    var id: ShipmentGroupType? = null
    var name: String? = null
    var description: String? = null
    var picture: Picture? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
        // No null check here: a JSON null or an absent Description both give description = null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> picture = pictureAdapter.fromJson(reader) ?: throw unexpectedNull("picture", "Picture",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null means its key never appeared; for example, an object
    // lacking Picture throws missingProperty for picture.
    return ShipmentGroupResponse(
        id = id ?: throw missingProperty("id", "Id", reader),
        name = name ?: throw missingProperty("name", "Name", reader),
        description = description,
        picture = picture ?: throw missingProperty("picture", "Picture", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShipmentGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
