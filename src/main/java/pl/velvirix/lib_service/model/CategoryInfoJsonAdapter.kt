/*
 * Reads and writes CategoryInfo as a JSON object with Moshi, like the header adapter but with a
 * required Id. fromJson collects each field into a nullable local while it scans the keys, then
 * builds the object after the object closes. Id is therefore checked twice: during the scan for an
 * explicit null, and after it for absence. toJson writes all five keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class CategoryInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "NameSingular", "NamePlural",
      "ParentCategory", "ParentGroup")

  /**
   * Typed non-null, so its result is checked at once; a separate nullable adapter serves the two
   * name fields.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nameSingular")

  private val categoryInfoAdapter: JsonAdapter<CategoryInfo?> =
      moshi.adapter(CategoryInfo::class.java, emptySet(), "parentCategory")

  private val groupHeaderAdapter: JsonAdapter<GroupHeader?> =
      moshi.adapter(GroupHeader::class.java, emptySet(), "parentGroup")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryInfo").append(')') }

  override fun fromJson(reader: JsonReader): CategoryInfo {
    var id: String? = null
    var nameSingular: String? = null
    var namePlural: String? = null
    var parentCategory: CategoryInfo? = null
    var parentGroup: GroupHeader? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for Id throws here through unexpectedNull instead of waiting for the
        // constructor.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> nameSingular = stringAdapter.fromJson(reader)
        2 -> namePlural = stringAdapter.fromJson(reader)
        3 -> parentCategory = categoryInfoAdapter.fromJson(reader)
        4 -> parentGroup = groupHeaderAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, an object holding only NameSingular gets through the loop but fails below with
    // missingProperty for Id.
    reader.endObject()
    return CategoryInfo(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        nameSingular = nameSingular,
        namePlural = namePlural,
        parentCategory = parentCategory,
        parentGroup = parentGroup
    )
  }

  /**
   * Null values are rejected, not written; a caller that wants a JSON null must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CategoryInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
    writer.name("NameSingular")
    stringAdapter.toJson(writer, value_.nameSingular)
    writer.name("NamePlural")
    stringAdapter.toJson(writer, value_.namePlural)
    writer.name("ParentCategory")
    categoryInfoAdapter.toJson(writer, value_.parentCategory)
    writer.name("ParentGroup")
    groupHeaderAdapter.toJson(writer, value_.parentGroup)
    writer.endObject()
  }
}
