/*
 * Converts ProductHeader to and from a JSON object in the same streaming way. fromJson matches
 * each key by its position in options, decodes the value with a delegate adapter, and builds
 * ProductHeader after the object closes. Name, PriceInfo, IsEsd and IsGiftCard are required and
 * reject an explicit null. Id, Producer, Category and MainPhoto accept either null or absence.
 * toJson writes all eight keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductHeader>() {
  /**
   * The order fixes the indices 0 to 7 that the when in fromJson matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "PriceInfo", "Producer", "Category",
      "MainPhoto", "IsEsd", "IsGiftCard")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Name has its own String adapter field, but the check that rejects null for it sits in
   * fromJson, not in the adapter.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java,
      emptySet(), "priceInfo")

  private val producerAdapter: JsonAdapter<ProducerHeader> = moshi.adapter(ProducerHeader::class.java,
      emptySet(), "producer")

  private val categoryAdapter: JsonAdapter<CategoryHeader> = moshi.adapter(CategoryHeader::class.java,
      emptySet(), "category")

  private val mainPhotoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  /**
   * This adapter is shared by IsEsd and IsGiftCard, and both are required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEsd")

  override fun fromJson(reader: JsonReader): ProductHeader {
    var id: String? = null
    var name: String? = null
    var priceInfo: PriceInfo? = null
    var producer: ProducerHeader? = null
    var category: CategoryHeader? = null
    var mainPhoto: Photo? = null
    var isEsd: Boolean? = null
    var isGiftCard: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Id takes the delegate's result as it is, so "Id": null and a missing Id both leave id
        // null for ProductHeader.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
            ?: throw unexpectedNull("name", "Name", reader)
        2 -> priceInfo = priceInfoAdapter.fromJson(reader)
            ?: throw unexpectedNull("priceInfo", "PriceInfo", reader)
        // Unlike in ProductHeaderExtended, Producer is nullable here and is stored without a null
        // check.
        3 -> producer = producerAdapter.fromJson(reader)
        4 -> category = categoryAdapter.fromJson(reader)
        5 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
        6 -> isEsd = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isEsd", "IsEsd", reader)
        7 -> isGiftCard = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isGiftCard", "IsGiftCard", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required fields can throw missingProperty here; an object with Name, PriceInfo
    // and IsEsd but no IsGiftCard fails on IsGiftCard.
    return ProductHeader(
        id = id,
        name = name ?: throw missingProperty("name", "Name", reader),
        priceInfo = priceInfo ?: throw missingProperty("priceInfo", "PriceInfo", reader),
        producer = producer,
        category = category,
        mainPhoto = mainPhoto,
        isEsd = isEsd ?: throw missingProperty("isEsd", "IsEsd", reader),
        isGiftCard = isGiftCard ?: throw missingProperty("isGiftCard", "IsGiftCard", reader)
    )
  }

  /**
   * A null value is rejected outright; a nullable reference must go through nullSafe first.
   */
  override fun toJson(writer: JsonWriter, value_: ProductHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("PriceInfo")
    priceInfoAdapter.toJson(writer, value_.priceInfo)
    writer.name("Producer")
    producerAdapter.toJson(writer, value_.producer)
    writer.name("Category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("MainPhoto")
    mainPhotoAdapter.toJson(writer, value_.mainPhoto)
    writer.name("IsEsd")
    booleanAdapter.toJson(writer, value_.isEsd)
    writer.name("IsGiftCard")
    booleanAdapter.toJson(writer, value_.isGiftCard)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length: 21 characters for "GeneratedJsonAdapter(", 13 for
   * "ProductHeader" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductHeader").append(')') }
}
