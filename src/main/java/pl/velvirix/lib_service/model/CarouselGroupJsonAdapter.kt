/*
 * Converts CarouselGroup to and from a JSON object keyed "Id", "Name" and "Category", and every
 * key is optional. Reading hands the Category value to the Moshi adapter for CarouselCategory, so
 * a single fromJson call also parses the nested category. Writing emits the three keys in a fixed
 * order and rejects a null CarouselGroup itself.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarouselGroupJsonAdapter (
  moshi: Moshi
) : JsonAdapter<CarouselGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "Name",
      "Category")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Resolved once at construction, so every parse reuses the same nested adapter instead of
   * looking it up per value.
   */
  private val categoryAdapter: JsonAdapter<CarouselCategory?> =
      moshi.adapter(CarouselCategory::class.java, emptySet(), "category")

  override fun fromJson(reader: JsonReader): CarouselGroup {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var category: CarouselCategory? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> category = categoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarouselGroup(
        id = id,
        name = name,
        category = category
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselGroup?) {
    // Only the outer value is checked; a null id, name or category is passed on to its nullable
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Category")
    categoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CarouselGroup").append(')') }
}
