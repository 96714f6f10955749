/*
 * Converts BoxWebViewBoxRarity to and from a JSON object with the keys id and name. The id goes
 * through whatever adapter the given Moshi returns for BoxRarityType, and the name through its
 * String adapter. Both adapters are fetched once in the constructor and reused on every call.
 * Reading fills two nullable locals in any key order and then builds the object, so both keys must
 * appear with non-null values.
 */
package pl.velvirix.ui.feature.box.opening_box.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.velvirix.lib_service.model.BoxRarityType

public class BoxWebViewBoxRarityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxWebViewBoxRarity>() {
  /**
   * Positions match the when branches in fromJson, with 0 for id and 1 for name. selectName
   * returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val rarityTypeAdapter: JsonAdapter<BoxRarityType> = moshi.adapter(BoxRarityType::class.java,
      emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun toJson(writer: JsonWriter, value_: BoxWebViewBoxRarity?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    rarityTypeAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): BoxWebViewBoxRarity {
    var id: BoxRarityType? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = rarityTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that holds null throws unexpectedNull inside the loop. A key never seen throws
    // missingProperty here, after the whole object has been consumed.
    return BoxWebViewBoxRarity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BoxWebViewBoxRarity").append(')') }
}
