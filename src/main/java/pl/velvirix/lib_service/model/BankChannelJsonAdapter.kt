/*
 * Maps BankChannel to and from a JSON object with Id, Name, Description and Picture, of which only
 * Id is required. The enum and Picture values are decoded by adapters looked up from Moshi, so
 * those adapters' rules on bad input apply here. The two text fields share one String adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class BankChannel (
 *   @Json(name = "Id") val id: BankChannelCode,
 *   @Json(name = "Name") val name: String?,
 *   @Json(name = "Description") val description: String?,
 *   @Json(name = "Picture") val picture: Picture?
 * ) : Serializable
 * ```
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ClassName", "REDUNDANT_PROJECTION",
    "DEPRECATION")
public class BankChannelJsonAdapter(moshi: Moshi) : JsonAdapter<BankChannel>() {
  /**
   * This order fixes the indices that fromJson uses: 0 for Id, 1 for Name, 2 for Description and 3
   * for Picture.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Description",
      "Picture")

  /**
   * BankChannelCode asks for no generated adapter, so Moshi resolves it with its built-in enum
   * adapter.
   */
  private val bankChannelCodeAdapter: JsonAdapter<BankChannelCode> =
      moshi.adapter(BankChannelCode::class.java, kotlin.collections.emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "name")

  private val pictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java,
      kotlin.collections.emptySet(), "picture")

  public override fun fromJson(reader: JsonReader): BankChannel {
    var id: BankChannelCode? = null
    var name: String? = null
    var description: String? = null
    var picture: Picture? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = bankChannelCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "Id", reader)
        }
        // Name, Description and Picture accept a JSON null or a missing key and then stay null. A
        // later duplicate key overwrites the earlier value.
        1 -> name = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> picture = pictureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Id must have been read with a non-null value, otherwise missingProperty throws; for example,
    // {"Name":"x"} fails.
    return BankChannel(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name,
        description = description,
        picture = picture
    )
  }

  /**
   * Null values for Name, Description or Picture are still handed to their adapters, and whether
   * their keys are emitted then depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: BankChannel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    bankChannelCodeAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Description")
    stringAdapter.toJson(writer, value.description)
    writer.name("Picture")
    pictureAdapter.toJson(writer, value.picture)
    writer.endObject()
  }

  /**
   * 33 equals 21 + 11 + 1, the length of the built string.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BankChannel").append(')')
    }
}
