/*
 * Converts SearchHintProductHeader objects to and from JSON objects with capitalized keys such as
 * CommentsRatingFivePoints and PromotionGainValue. The constructor gets a delegate adapter for
 * each field type from the Moshi instance once, and every call reuses them. fromJson reads keys in
 * any order into local nullable variables. It then builds the object and throws if any of the
 * seven required fields was never set. toJson writes all thirteen keys in a fixed order, including
 * the optional ones.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSON ADAPTER
 */
class SearchHintProductHeaderJsonAdapter (moshi: Moshi) : JsonAdapter<SearchHintProductHeader>() {
  /**
   * A key's position in this list is the index that selectName returns, so "Name" gives 4. The
   * when branches in fromJson depend on this order, and inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "CommentsRatingFivePoints", "CommentsCount", "ProducerCode", "Id", "Name", "PriceInfo",
      "Producer", "Category", "MainPhoto", "WebUrl", "IsEsd", "PromotionInfo", "PromotionGainValue"
      )

  /**
   * The primitive type is requested for the required numeric and boolean fields.
   * promotionGainValue below uses the boxed Double type because its property is nullable.
   */
  private val commentsRatingAdapter: JsonAdapter<Double>  = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "commentsRating")
  private val commentsCountAdapter: JsonAdapter<Int>  = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "commentsCount")
  /**
   * This String adapter also reads and writes WebUrl, and idAdapter also handles Name, so every
   * String field uses one of these two instances.
   */
  private val producerCodeAdapter: JsonAdapter<String>  = moshi.adapter(String::class.java, emptySet(), "producerCode")
  private val idAdapter: JsonAdapter<String>  = moshi.adapter(String::class.java, emptySet(), "id")
  private val priceInfoAdapter: JsonAdapter<PriceInfo>  = moshi.adapter(PriceInfo::class.java, emptySet(), "priceInfo")
  private val producerAdapter: JsonAdapter<ProducerHeader>  = moshi.adapter(ProducerHeader::class.java, emptySet(),
      "producer")
  private val categoryAdapter: JsonAdapter<CategoryHeader> 
      = moshi.adapter(CategoryHeader::class.java, emptySet(), "category")
  private val mainPhotoAdapter: JsonAdapter<Photo>  = moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")
  private val isEsdAdapter: JsonAdapter<Boolean>  = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEsd")
  private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo> 
      = moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "productPromotionInfo")
  private val promotionGainValueAdapter: JsonAdapter<Double> 
      = moshi.adapter(Double::class.javaObjectType, emptySet(), "promotionGainValue")

  /**
   * The capacity of 45 is the exact length of the result: 21 characters for the prefix, 23 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SearchHintProductHeader").append(')')
      }

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, because each branch
   * just reassigns its variable.
   */
  override fun fromJson(reader: JsonReader): SearchHintProductHeader {
    var commentsRating: Double? = null
    var commentsCount: Int? = null
    var producerCode: String? = null
    var id: String? = null
    var name: String? = null
    var priceInfo: PriceInfo? = null
    var producer: ProducerHeader? = null
    var category: CategoryHeader? = null
    var mainPhoto: Photo? = null
    var webUrl: String? = null
    var isEsd: Boolean? = null
    var promotionInfo: ProductPromotionInfo? = null
    var promotionGainValue: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field that is present with an explicit null fails here with unexpectedNull,
        // which names both the Kotlin property and the JSON key.
        0 -> commentsRating = commentsRatingAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsRating", "CommentsRatingFivePoints", reader)
        1 -> commentsCount = commentsCountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsCount", "CommentsCount", reader)
        // Optional fields keep whatever the adapter returns, including null, without any check.
        2 -> producerCode = producerCodeAdapter.fromJson(reader)
        3 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        4 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        5 -> priceInfo = priceInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("priceInfo", "PriceInfo", reader)
        6 -> producer = producerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("producer", "Producer", reader)
        7 -> category = categoryAdapter.fromJson(reader)
        8 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
        9 -> webUrl = producerCodeAdapter.fromJson(reader)
        10 -> isEsd = isEsdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEsd", "IsEsd", reader)
        11 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
        12 -> promotionGainValue = promotionGainValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader is positioned at the next key
          // or at the end of the object.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so a missing property is detected only
    // after the whole object has been consumed.
    reader.endObject()
    
    // Constructor arguments are positional, so this order must match SearchHintProductHeader's
    // parameter order. For example, if the IsEsd key is absent, isEsd stays null and
    // missingProperty is thrown here.
    return SearchHintProductHeader(
        commentsRating ?: throw Util.missingProperty("commentsRating", "CommentsRatingFivePoints", reader),
        commentsCount ?: throw Util.missingProperty("commentsCount", "CommentsCount", reader),
        producerCode,
        id ?: throw Util.missingProperty("id", "Id", reader),
        name ?: throw Util.missingProperty("name", "Name", reader),
        priceInfo ?: throw Util.missingProperty("priceInfo", "PriceInfo", reader),
        producer ?: throw Util.missingProperty("producer", "Producer", reader),
        category,
        mainPhoto,
        webUrl,
        isEsd ?: throw Util.missingProperty("isEsd", "IsEsd", reader),
        promotionInfo,
        promotionGainValue
    )
  }

  /**
   * A null header is refused with an exception; callers must wrap this adapter with nullSafe to
   * write a JSON null.
   */
  override fun toJson(writer: JsonWriter, header: SearchHintProductHeader?) {
      if (header == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("CommentsRatingFivePoints")
      commentsRatingAdapter.toJson(writer, header.commentsRating)
      writer.name("CommentsCount")
      commentsCountAdapter.toJson(writer, header.commentsCount)
      writer.name("ProducerCode")
      producerCodeAdapter.toJson(writer, header.producerCode)
      writer.name("Id")
      idAdapter.toJson(writer, header.id)
      writer.name("Name")
      idAdapter.toJson(writer, header.name)
      writer.name("PriceInfo")
      priceInfoAdapter.toJson(writer, header.priceInfo)
      writer.name("Producer")
      producerAdapter.toJson(writer, header.producer)
      writer.name("Category")
      categoryAdapter.toJson(writer, header.category)
      writer.name("MainPhoto")
      mainPhotoAdapter.toJson(writer, header.mainPhoto)
      writer.name("WebUrl")
      producerCodeAdapter.toJson(writer, header.webUrl)
      writer.name("IsEsd")
      isEsdAdapter.toJson(writer, header.isEsd)
      writer.name("PromotionInfo")
      // PromotionInfo is written from the productPromotionInfo property; on the read side the same
      // key fills promotionInfo.
      promotionInfoAdapter.toJson(writer, header.productPromotionInfo)
      writer.name("PromotionGainValue")
      promotionGainValueAdapter.toJson(writer, header.promotionGainValue)
      writer.endObject()
  }
}
