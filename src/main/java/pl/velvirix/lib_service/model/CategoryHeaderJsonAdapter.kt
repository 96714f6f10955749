/*
 * Converts CategoryHeader to and from JSON objects with Moshi, matching the capitalised keys
 * listed in options. The constructor gets one child adapter per value type from the given Moshi,
 * and fromJson and toJson send every field through them. The parent link goes back through a
 * CategoryHeader adapter, so a chain of parents is read and written recursively. Every field is
 * nullable, so reading never fails on a missing key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryHeader>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the branches 0 to 5 in
   * fromJson depend on them; reordering one without the other mixes up the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "NameSingular",
      "NamePlural", "Photo", "ParentCategory", "ParentGroup")

  /**
   * Shared by Id, NameSingular and NamePlural, since all three are nullable strings.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val parentCategoryAdapter: JsonAdapter<CategoryHeader?> =
      moshi.adapter(CategoryHeader::class.java, emptySet(), "parentCategory")

  private val parentGroupAdapter: JsonAdapter<GroupHeader?> =
      moshi.adapter(GroupHeader::class.java, emptySet(), "parentGroup")

  /**
   * Capacity 36 is the exact length: 21 characters of prefix, 14 for CategoryHeader and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CategoryHeader").append(')') }

  override fun fromJson(reader: JsonReader): CategoryHeader {
    var id: String? = null
    var nameSingular: String? = null
    var namePlural: String? = null
    var photo: Photo? = null
    var parentCategory: CategoryHeader? = null
    var parentGroup: GroupHeader? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; a key that never
      // appears leaves its local null.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> nameSingular = idAdapter.fromJson(reader)
        2 -> namePlural = idAdapter.fromJson(reader)
        3 -> photo = photoAdapter.fromJson(reader)
        4 -> parentCategory = parentCategoryAdapter.fromJson(reader)
        5 -> parentGroup = parentGroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryHeader(
        id = id,
        nameSingular = nameSingular,
        namePlural = namePlural,
        photo = photo,
        parentCategory = parentCategory,
        parentGroup = parentGroup
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("NameSingular")
    idAdapter.toJson(writer, value_.nameSingular)
    writer.name("NamePlural")
    idAdapter.toJson(writer, value_.namePlural)
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("ParentCategory")
    parentCategoryAdapter.toJson(writer, value_.parentCategory)
    writer.name("ParentGroup")
    parentGroupAdapter.toJson(writer, value_.parentGroup)
    writer.endObject()
  }
}
