/*
 * Converts BoxRouletteItem to and from a JSON object with capitalised keys. fromJson streams the
 * object once, matches each key against a fixed option table and keeps the value in a nullable
 * local. After the object closes, it builds the item and throws if a required property never
 * appeared. toJson writes all five keys in a fixed order. The per-property adapters are fetched
 * from the Moshi instance once, at construction, and reused for every call.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class BoxRouletteItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoxRouletteItem>() {
  /**
   * Order matters here: selectName returns the index into this list, so the when branches in
   * fromJson must use the same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BoxItemId", "Name", "Photo",
      "PromotionGain", "BoxRarity")

  private val boxItemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "boxItemId")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val promotionGainAdapter: JsonAdapter<PromotionGain> =
      moshi.adapter(PromotionGain::class.java, emptySet(), "promotionGain")

  private val boxRarityAdapter: JsonAdapter<BoxRarity> = moshi.adapter(BoxRarity::class.java,
      emptySet(), "boxRarity")

  public override fun fromJson(reader: JsonReader): BoxRouletteItem {
    var boxItemId: Int? = null
    var name: String? = null
    var photo: Photo? = null
    var promotionGain: PromotionGain? = null
    var boxRarity: BoxRarity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once, while a key that is merely
        // absent is caught later by missingProperty. A repeated key overwrites the earlier value.
        0 -> boxItemId = boxItemIdAdapter.fromJson(reader) ?: throw unexpectedNull("boxItemId",
            "BoxItemId", reader)

        1 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)

        // Photo is the only optional field, so a null here is stored as is and passed to the
        // constructor without error.
        2 -> photo = photoAdapter.fromJson(reader)

        3 -> promotionGain = promotionGainAdapter.fromJson(reader) ?: throw
            unexpectedNull("promotionGain", "PromotionGain", reader)

        4 -> boxRarity = boxRarityAdapter.fromJson(reader) ?: throw
            unexpectedNull("boxRarity", "BoxRarity", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"BoxItemId":3,"Name":"x"} reaches this point with promotionGain still null, so
    // missingProperty is thrown for PromotionGain.
    return BoxRouletteItem(
        boxItemId = boxItemId ?: throw missingProperty("boxItemId", "BoxItemId", reader),
        name = name ?: throw missingProperty("name", "Name", reader),
        photo = photo,
        promotionGain = promotionGain ?: throw missingProperty("promotionGain", "PromotionGain",
            reader),
        boxRarity = boxRarity ?: throw missingProperty("boxRarity", "BoxRarity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoxRouletteItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BoxItemId")
    boxItemIdAdapter.toJson(writer, value_.boxItemId)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("PromotionGain")
    promotionGainAdapter.toJson(writer, value_.promotionGain)
    writer.name("BoxRarity")
    boxRarityAdapter.toJson(writer, value_.boxRarity)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the text: a 21-character prefix, the 15-character type
   * name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BoxRouletteItem").append(')') }
}
