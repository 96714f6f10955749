/*
 * Reads and writes CarouselSubcategory as a JSON object with the keys Id, NameSingular and
 * NamePlural. Keys are matched by index through options, and each value goes to a Moshi adapter
 * that the constructor builds once. Every field is nullable, so a key that is absent or null
 * leaves its property null instead of failing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class CarouselSubcategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarouselSubcategory>(){
  /**
   * The positions here are the indexes that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "NameSingular",
      "NamePlural")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Also used for NamePlural, because both names share the nullable String type.
   */
  private val nameSingularAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "nameSingular")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CarouselSubcategory").append(')')
  }

  override fun fromJson(reader: JsonReader): CarouselSubcategory {
      var id: Int? = null
      var nameSingular: String? = null
      var namePlural: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
          0 -> id = idAdapter.fromJson(reader)
          1 -> nameSingular = nameSingularAdapter.fromJson(reader)
          2 -> namePlural = nameSingularAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return CarouselSubcategory(
          id = id,
          nameSingular = nameSingular,
          namePlural = namePlural
      )
  }

  override fun toJson(writer: JsonWriter, value: CarouselSubcategory?) {
      // Without nullSafe(), a null value fails here instead of being written as JSON null.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Id")
      idAdapter.toJson(writer, value.id)
      writer.name("NameSingular")
      nameSingularAdapter.toJson(writer, value.nameSingular)
      writer.name("NamePlural")
      nameSingularAdapter.toJson(writer, value.namePlural)
      writer.endObject()
  }
}
