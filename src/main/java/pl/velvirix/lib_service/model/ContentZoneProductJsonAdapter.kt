/*
 * Converts ContentZoneProduct to and from JSON objects with capitalized keys, using Moshi.
 * fromJson walks the object key by key, matches each name against the options table, and hands the
 * value to a delegate adapter for that type, which Moshi supplies at construction. The collected
 * local values are then checked and passed to the constructor. Four fields are required and fail
 * on either a JSON null or an absent key, while the rest may be null or absent. toJson writes the
 * thirteen keys in one fixed order through the same delegates.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("SpellCheckingInspection")
class ContentZoneProductJsonAdapter(moshi: Moshi) : JsonAdapter<ContentZoneProduct>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; for example, ProductId is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AvailabilityStatus","IsPriceVisible"
      , "ProductId", "ProductName", "Producer", "Group", "Category", "ParentCategory", "Price",
      "CommentsRatingFivePoints", "CommentsCount", "WebUrl", "MainPhoto")

  private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
      moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

  private val isPriceVisibleAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPriceVisible")

  /**
   * Also used for CommentsCount, and productNameAdapter below is also used for WebUrl, because
   * each delegate depends only on the Kotlin type and not on the key.
   */
  private val productIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "productId")

  private val productNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "productName")

  private val producerAdapter: JsonAdapter<ContentZoneProducer?> =
      moshi.adapter(ContentZoneProducer::class.java, emptySet(), "producer")

  private val groupAdapter: JsonAdapter<ContentZoneGroup?> =
      moshi.adapter(ContentZoneGroup::class.java, emptySet(), "group")

  /**
   * Serves both Category and ParentCategory, which share the ContentZoneCategory type.
   */
  private val categoryAdapter: JsonAdapter<ContentZoneCategory?> =
      moshi.adapter(ContentZoneCategory::class.java, emptySet(), "category")

  private val priceAdapter: JsonAdapter<ContentZonePrice?> =
      moshi.adapter(ContentZonePrice::class.java, emptySet(), "price")

  private val commentsRatingFivePointsAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "commentsRatingFivePoints")

  private val mainPhotoAdapter: JsonAdapter<Photo?> =
      moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")

  /**
   * Every field starts as null so that, after the loop, an absent key can be told apart from a
   * value that was read; if a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): ContentZoneProduct {
    var availabilityStatus: AvailabilityStatus? = null
    var isPriceVisible: Boolean? = null
    var productId: Int? = null
    var productName: String? = null
    var producer: ContentZoneProducer? = null
    var group: ContentZoneGroup? = null
    var category: ContentZoneCategory? = null
    var parentCategory: ContentZoneCategory? = null
    var price: ContentZonePrice? = null
    var commentsRatingFivePoints: Double? = null
    var commentsCount: Int? = null
    var webUrl: String? = null
    var mainPhoto: Photo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // AvailabilityStatus, IsPriceVisible, ProductId and CommentsCount are required, so an
        // explicit JSON null fails at once with unexpectedNull rather than waiting for the
        // missing-key check.
        0 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
            "availabilityStatus", "AvailabilityStatus", reader)

        1 -> isPriceVisible = isPriceVisibleAdapter.fromJson(reader) ?: throw unexpectedNull("isPriceVisible",
            "IsPriceVisible", reader)

        2 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "ProductId", reader)

        // Optional fields store whatever the delegate returns, including null for a JSON null.
        3 -> productName = productNameAdapter.fromJson(reader)
        4 -> producer = producerAdapter.fromJson(reader)
        5 -> group = groupAdapter.fromJson(reader)
        6 -> category = categoryAdapter.fromJson(reader)
        7 -> parentCategory = categoryAdapter.fromJson(reader)
        8 -> price = priceAdapter.fromJson(reader)
        9 -> commentsRatingFivePoints = commentsRatingFivePointsAdapter.fromJson(reader)
        10 -> commentsCount = productIdAdapter.fromJson(reader) ?: throw unexpectedNull(
            "commentsCount", "CommentsCount", reader)

        11 -> webUrl = productNameAdapter.fromJson(reader)
        12 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
        -1 -> {
          // Keys not in options are consumed and dropped together with their values, including
          // whole nested objects or arrays, so unknown fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here means its key never appeared, which raises
    // missingProperty; the optional fields are passed in as they are.
    return ContentZoneProduct(availabilityStatus = availabilityStatus ?: throw missingProperty(
        "availabilityStatus", "AvailabilityStatus", reader), isPriceVisible = isPriceVisible ?:
        throw missingProperty("isPriceVisible", "IsPriceVisible", reader), productId = productId
        ?: throw missingProperty("productId", "ProductId", reader), productName = productName,
        producer = producer, group = group, category = category, parentCategory = parentCategory,
        price = price, commentsRatingFivePoints = commentsRatingFivePoints, commentsCount =
        commentsCount ?: throw missingProperty("commentsCount", "CommentsCount", reader), webUrl =
        webUrl, mainPhoto = mainPhoto)
  }

  /**
   * Rejects a null product outright; the message points callers to nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: ContentZoneProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AvailabilityStatus")
    availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
    writer.name("IsPriceVisible")
    isPriceVisibleAdapter.toJson(writer, value.isPriceVisible)
    writer.name("ProductId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("ProductName")
    productNameAdapter.toJson(writer, value.productName)
    writer.name("Producer")
    producerAdapter.toJson(writer, value.producer)
    writer.name("Group")
    groupAdapter.toJson(writer, value.group)
    writer.name("Category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("ParentCategory")
    categoryAdapter.toJson(writer, value.parentCategory)
    writer.name("Price")
    priceAdapter.toJson(writer, value.price)
    writer.name("CommentsRatingFivePoints")
    commentsRatingFivePointsAdapter.toJson(writer, value.commentsRatingFivePoints)
    writer.name("CommentsCount")
    productIdAdapter.toJson(writer, value.commentsCount)
    writer.name("WebUrl")
    productNameAdapter.toJson(writer, value.webUrl)
    writer.name("MainPhoto")
    mainPhotoAdapter.toJson(writer, value.mainPhoto)
    writer.endObject()
  }

  /**
   * Produces GeneratedJsonAdapter(ContentZoneProduct); the capacity of 40 equals the 21 + 18 + 1
   * characters of the three appended parts.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ContentZoneProduct").append(')')
  }
}
