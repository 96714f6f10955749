/*
 * Converts CarouselCategory to and from a JSON object keyed "Id", "NameSingular", "NamePlural" and
 * "Subcategory". No key is required: fromJson starts every field at null, fills the ones it finds,
 * skips unknown keys and builds the object after endObject, so an empty object {} yields all
 * nulls. The nested Subcategory value is handed to the CarouselSubcategory adapter obtained from
 * Moshi.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarouselCategoryJsonAdapter (
  moshi: Moshi
) : JsonAdapter<CarouselCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "NameSingular",
      "NamePlural",
      "Subcategory")

  /**
   * One nullable String adapter serves all three text fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val subcategoryAdapter: JsonAdapter<CarouselSubcategory?> =
      moshi.adapter(CarouselSubcategory::class.java, emptySet(), "subcategory")

  override fun fromJson(reader: JsonReader): CarouselCategory {
    reader.beginObject()
    var id: String? = null
    var nameSingular: String? = null
    var namePlural: String? = null
    var subcategory: CarouselSubcategory? = null
    while (reader.hasNext()) {
      // Each index follows the order of the names given to Options.of, so reordering those names
      // means reordering these branches too.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> nameSingular = stringAdapter.fromJson(reader)
        2 -> namePlural = stringAdapter.fromJson(reader)
        3 -> subcategory = subcategoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips a whole nested object or array under an unknown key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarouselCategory(
        id = id,
        nameSingular = nameSingular,
        namePlural = namePlural,
        subcategory = subcategory
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("NameSingular")
    stringAdapter.toJson(writer, value_.nameSingular)
    writer.name("NamePlural")
    stringAdapter.toJson(writer, value_.namePlural)
    writer.name("Subcategory")
    subcategoryAdapter.toJson(writer, value_.subcategory)
    writer.endObject()
  }

  /**
   * 38 is the length of "GeneratedJsonAdapter(CarouselCategory)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CarouselCategory").append(')') }
}
