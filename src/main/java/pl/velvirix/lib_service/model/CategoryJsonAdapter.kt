/*
 * Reads and writes Category as a JSON object with Moshi, covering nine keys: the header fields
 * plus a product count, a list of child categories and an optional boolean. Three values are
 * required (ProductsCount, NameSingular and NamePlural), while Id stays nullable, unlike in
 * CategoryInfo. Child categories go back through a List<Category> adapter, so a whole subtree is
 * read recursively, while the parent link is read as the lighter CategoryHeader. fromJson gathers
 * values into nullable locals, then checks the required ones when the object closes.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
  /**
   * Indexes 0 to 8 follow this order and must match the branches in fromJson: ProductsCount is
   * index 0 and CanUseGroupByAlternatives is index 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductsCount", "ChildCategories",
      "Id", "NameSingular", "NamePlural", "Photo", "ParentCategory", "ParentGroup",
      "CanUseGroupByAlternatives")

  /**
   * Adapter for the primitive int; the local in fromJson is still Int?, so an absent count can be
   * told apart from zero.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "productsCount")

  /**
   * Built from a parameterized List<Category> type, so each element is decoded with the Category
   * adapter; a missing key leaves the list null, not empty.
   */
  private val childCategoriesAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "childCategories")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nameSingular")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val categoryHeaderAdapter: JsonAdapter<CategoryHeader?> =
      moshi.adapter(CategoryHeader::class.java, emptySet(), "parentCategory")

  private val groupHeaderAdapter: JsonAdapter<GroupHeader?> =
      moshi.adapter(GroupHeader::class.java, emptySet(), "parentGroup")

  /**
   * Uses the boxed Boolean type, so the value can stay null when the key is absent.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canUseGroupByAlternatives")

  /**
   * Capacity 30 is exact: 21 characters of prefix, 8 for Category and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var productsCount: Int? = null
    var childCategories: List<Category>? = null
    var id: String? = null
    var nameSingular: String? = null
    var namePlural: String? = null
    var photo: Photo? = null
    var parentCategory: CategoryHeader? = null
    var parentGroup: GroupHeader? = null
    var canUseGroupByAlternatives: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once; a count of zero is accepted like any
        // other number.
        0 -> productsCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productsCount", "ProductsCount", reader)
        1 -> childCategories = childCategoriesAdapter.fromJson(reader)
        2 -> id = idAdapter.fromJson(reader)
        3 -> nameSingular = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nameSingular", "NameSingular", reader)
        4 -> namePlural = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("namePlural", "NamePlural", reader)
        5 -> photo = photoAdapter.fromJson(reader)
        6 -> parentCategory = categoryHeaderAdapter.fromJson(reader)
        7 -> parentGroup = groupHeaderAdapter.fromJson(reader)
        8 -> canUseGroupByAlternatives = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only ProductsCount 3 and NameSingular Book gets through the loop
    // but throws missingProperty for NamePlural here.
    return Category(
        productsCount = productsCount ?: throw Util.missingProperty("productsCount", "ProductsCount",
            reader),
        childCategories = childCategories,
        id = id,
        nameSingular = nameSingular ?: throw Util.missingProperty("nameSingular", "NameSingular", reader),
        namePlural = namePlural ?: throw Util.missingProperty("namePlural", "NamePlural", reader),
        photo = photo,
        parentCategory = parentCategory,
        parentGroup = parentGroup,
        canUseGroupByAlternatives = canUseGroupByAlternatives
    )
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductsCount")
    intAdapter.toJson(writer, value_.productsCount)
    writer.name("ChildCategories")
    childCategoriesAdapter.toJson(writer, value_.childCategories)
    writer.name("Id")
    idAdapter.toJson(writer, value_.id)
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
    writer.name("CanUseGroupByAlternatives")
    booleanAdapter.toJson(writer, value_.canUseGroupByAlternatives)
    writer.endObject()
  }
}
