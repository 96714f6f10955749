/*
 * Converts GetCategoryListResponse to and from JSON with Moshi. The options table fixes the order
 * of the nine key names, and fromJson maps the index returned by selectName back to a field
 * through the matching when branch, so both must stay in the same order. Each field value is
 * delegated to a nested adapter looked up once from the Moshi instance at construction, and toJson
 * writes the keys in one fixed order. Reading collects fields into local nullable variables and
 * builds the object only after the closing brace, when required values are checked.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetCategoryListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCategoryListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "NameSingular",
      "NamePlural", "Photo", "ParentCategory", "ParentGroup", "ProductsCount", "ChildCategories",
      "CanUseGroupByAlternatives")

  /**
   * Shared by the Id, NameSingular and NamePlural fields, since all three are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val categoryHeaderAdapter: JsonAdapter<CategoryHeader?> =
      moshi.adapter(CategoryHeader::class.java, emptySet(), "parentCategory")

  private val groupHeaderAdapter: JsonAdapter<GroupHeader?> =
      moshi.adapter(GroupHeader::class.java, emptySet(), "parentGroup")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "productsCount")

  /**
   * Types.newParameterizedType builds the List<Category> type so Moshi supplies a list adapter
   * with Category elements.
   */
  private val categoryListAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "childCategories")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canUseGroupByAlternatives")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetCategoryListResponse").append(')')
  }

  /**
   * Throws on a null argument instead of writing a JSON null, so callers that may pass null need
   * the nullSafe() wrapper. Whether null-valued nullable fields are emitted follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: GetCategoryListResponse?) {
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
    writer.name("Photo")
    photoAdapter.toJson(writer, value_.photo)
    writer.name("ParentCategory")
    categoryHeaderAdapter.toJson(writer, value_.parentCategory)
    writer.name("ParentGroup")
    groupHeaderAdapter.toJson(writer, value_.parentGroup)
    writer.name("ProductsCount")
    intAdapter.toJson(writer, value_.productsCount)
    writer.name("ChildCategories")
    categoryListAdapter.toJson(writer, value_.childCategories)
    writer.name("CanUseGroupByAlternatives")
    booleanAdapter.toJson(writer, value_.canUseGroupByAlternatives)
    writer.endObject()
  }

  /**
   * Example: {"ProductsCount":3,"CanUseGroupByAlternatives":true} yields an object with count 3,
   * the flag true and every other field null. A key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetCategoryListResponse? {
    var id: String? = null
    var nameSingular: String? = null
    var namePlural: String? = null
    var photo: Photo? = null
    var parentCategory: CategoryHeader? = null
    var parentGroup: GroupHeader? = null
    // Boxed so that null can mean the key has not been seen yet.
    var productsCount: Int? = null
    var childCategories: List<Category>? = null
    var canUseGroupByAlternatives: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> nameSingular = stringAdapter.fromJson(reader)
        2 -> namePlural = stringAdapter.fromJson(reader)
        3 -> photo = photoAdapter.fromJson(reader)
        4 -> parentCategory = categoryHeaderAdapter.fromJson(reader)
        5 -> parentGroup = groupHeaderAdapter.fromJson(reader)
        6 -> {
          // An explicit null is rejected here, while an absent key is only detected after the loop
          // by missingProperty; both throw Moshi's JsonDataException.
          productsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "productsCount", "ProductsCount", reader)
        }
        7 -> childCategories = categoryListAdapter.fromJson(reader)
        8 -> {
          canUseGroupByAlternatives = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("canUseGroupByAlternatives", "CanUseGroupByAlternatives",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their value, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject. If ProductsCount or CanUseGroupByAlternatives never appeared,
    // construction throws instead of inventing a default.
    return GetCategoryListResponse(
        id = id,
        nameSingular = nameSingular,
        namePlural = namePlural,
        photo = photo,
        parentCategory = parentCategory,
        parentGroup = parentGroup,
        productsCount = productsCount ?: throw Util.missingProperty("productsCount",
            "ProductsCount", reader),
        childCategories = childCategories,
        canUseGroupByAlternatives = canUseGroupByAlternatives ?: throw Util.missingProperty(
            "canUseGroupByAlternatives", "CanUseGroupByAlternatives", reader)
    )
  }
}
