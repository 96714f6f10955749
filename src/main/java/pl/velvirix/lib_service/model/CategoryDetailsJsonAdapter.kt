/*
 * Converts CategoryDetails to and from a JSON object. The constructor asks Moshi once for an
 * adapter per property type, including parameterized List adapters built with Types. fromJson
 * collects each recognised key into a local nullable variable and skips unknown keys. Only after
 * endObject does it check that the required properties were seen, so key order in the input does
 * not matter. toJson writes the keys in the same fixed order in which options lists them.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class CategoryDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryDetails>(){
  /**
   * Index order must match the when branches in fromJson; for example, the key Id yields 4 and the
   * key Banners yields 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Producers", "Features",
      "ProductsCount", "ChildCategories", "Id", "NameSingular", "NamePlural", "Photo",
      "ParentCategory", "ParentGroup", "Banners", "CanUseGroupByAlternatives")

  /**
   * Types.newParameterizedType builds List<ProducerHeader> so that Moshi can find an element-aware
   * adapter; the same pattern serves features, childCategories and banners.
   */
  private val producersAdapter: JsonAdapter<List<ProducerHeader>?> =
      moshi.adapter<List<ProducerHeader>?>(Types.newParameterizedType(List::class.java,
      ProducerHeader::class.java), emptySet(), "producers")

  private val featuresAdapter: JsonAdapter<List<Feature>?> =
          moshi.adapter<List<Feature>?>(Types.newParameterizedType(List::class.java, Feature::class.java),
      emptySet(), "features")

  /**
   * Requested for primitive Int, and productsCount has no default, so fromJson treats a null
   * result as an error.
   */
  private val productsCountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "productsCount")

  private val childCategoriesAdapter: JsonAdapter<List<Category>?> =
          moshi.adapter<List<Category>?>(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "childCategories")

  /**
   * One nullable String adapter serves id, nameSingular and namePlural; the elvis throws in
   * fromJson enforce non-null for all three, not the adapter itself.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "photo")

  private val parentCategoryAdapter: JsonAdapter<CategoryHeader?> =
          moshi.adapter(CategoryHeader::class.java, emptySet(), "parentCategory")

  private val parentGroupAdapter: JsonAdapter<GroupHeader?> = moshi.adapter(GroupHeader::class.java,
      emptySet(), "parentGroup")

  private val bannersAdapter: JsonAdapter<List<Banner>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java),
      emptySet(), "banners")

  /**
   * Primitive Boolean type; as with productsCount, fromJson turns a null read into an error.
   */
  private val canUseGroupByAlternativesAdapter: JsonAdapter<Boolean> =
          moshi.adapter(Boolean::class.java, emptySet(), "canUseGroupByAlternatives")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CategoryDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoryDetails {
      // Every property starts as null so that fromJson can tell afterwards which keys never
      // appeared; a key that appears twice simply overwrites the earlier value.
      var producers: List<ProducerHeader>? = null
      var features: List<Feature>? = null
      var productsCount: Int? = null
      var childCategories: List<Category>? = null
      var id: String? = null
      var nameSingular: String? = null
      var namePlural: String? = null
      var photo: Photo? = null
      var parentCategory: CategoryHeader? = null
      var parentGroup: GroupHeader? = null
      var banners: List<Banner>? = null
      var canUseGroupByAlternatives: Boolean? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
          0 -> producers = producersAdapter.fromJson(reader)
          1 -> features = featuresAdapter.fromJson(reader)
          // A key present with a null value throws unexpectedNull here, while a key that never
          // appears is reported later by missingProperty.
          2 -> productsCount =
                  productsCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsCount",
                      "ProductsCount", reader)
          3 -> childCategories = childCategoriesAdapter.fromJson(reader)
          4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          5 -> nameSingular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameSingular",
                  "NameSingular", reader)
          6 -> namePlural = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namePlural",
                  "NamePlural", reader)
          7 -> photo = photoAdapter.fromJson(reader)
          8 -> parentCategory = parentCategoryAdapter.fromJson(reader)
          9 -> parentGroup = parentGroupAdapter.fromJson(reader)
          10 -> banners = bannersAdapter.fromJson(reader)
          11 -> canUseGroupByAlternatives =
                  canUseGroupByAlternativesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canUseGroupByAlternatives",
                      "CanUseGroupByAlternatives", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // endObject consumes the closing brace, so the reader sits after this object for any
      // enclosing adapter.
      reader.endObject()
      // Required values are checked in argument order. For the input {"Id":"7"}, the first failure
      // is productsCount, so missingProperty reports ProductsCount before the other absent names.
      // Nullable properties simply pass through as null.
      return CategoryDetails(
          producers = producers,
          features = features,
          productsCount = productsCount ?: throw
          Util.missingProperty("productsCount", "ProductsCount", reader),
          childCategories = childCategories,
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          nameSingular = nameSingular ?: throw Util.missingProperty("nameSingular",
              "NameSingular", reader),
          namePlural = namePlural ?: throw Util.missingProperty("namePlural", "NamePlural",
              reader),
          photo = photo,
          parentCategory = parentCategory,
          parentGroup = parentGroup,
          banners = banners,
          canUseGroupByAlternatives = canUseGroupByAlternatives
              ?: throw Util.missingProperty("canUseGroupByAlternatives",
              "CanUseGroupByAlternatives", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: CategoryDetails?) {
      // Rejects a null root value; wrap this adapter with nullSafe() to allow one.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Nullable properties are passed to their adapters even when null, so whether their keys
      // appear in the output depends on how the writer handles nulls.
      writer.name("Producers")
      producersAdapter.toJson(writer, value.producers)
      writer.name("Features")
      featuresAdapter.toJson(writer, value.features)
      writer.name("ProductsCount")
      productsCountAdapter.toJson(writer, value.productsCount)
      writer.name("ChildCategories")
      childCategoriesAdapter.toJson(writer, value.childCategories)
      writer.name("Id")
      stringAdapter.toJson(writer, value.id)
      writer.name("NameSingular")
      stringAdapter.toJson(writer, value.nameSingular)
      writer.name("NamePlural")
      stringAdapter.toJson(writer, value.namePlural)
      writer.name("Photo")
      photoAdapter.toJson(writer, value.photo)
      writer.name("ParentCategory")
      parentCategoryAdapter.toJson(writer, value.parentCategory)
      writer.name("ParentGroup")
      parentGroupAdapter.toJson(writer, value.parentGroup)
      writer.name("Banners")
      bannersAdapter.toJson(writer, value.banners)
      writer.name("CanUseGroupByAlternatives")
      canUseGroupByAlternativesAdapter.toJson(writer, value.canUseGroupByAlternatives)
      writer.endObject()
  }
}
