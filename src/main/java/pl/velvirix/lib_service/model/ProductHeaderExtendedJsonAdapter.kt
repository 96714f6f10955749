/*
 * Converts ProductHeaderExtended to and from a JSON object. fromJson streams the object's keys and
 * matches each against the options table by index. It decodes each value with a delegate adapter
 * that Moshi supplied at construction and keeps the result in a local. Once the object ends it
 * builds the data class, throwing if a required key never appeared. Required fields also reject an
 * explicit null, while nullable ones accept it, and toJson writes all eleven keys in a fixed order
 * through the same delegates.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductHeaderExtendedJsonAdapter(moshi: Moshi) : JsonAdapter<ProductHeaderExtended>() {
  /**
   * Each name's position here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; reordering or inserting a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Count", "AvailabilityStatus", "Id", "Name", "PriceInfo",
      "Producer", "Category", "MainPhoto", "IsEsd", "PromotionInfo", "PromotionGainValue")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
      moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

  /**
   * The last argument only labels the field in lookup error messages, so this one String adapter
   * also serves Name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java,
      emptySet(), "priceInfo")

  private val producerAdapter: JsonAdapter<ProducerHeader> = moshi.adapter(ProducerHeader::class.java,
      emptySet(), "producer")

  private val categoryAdapter: JsonAdapter<CategoryHeader> = moshi.adapter(CategoryHeader::class.java,
      emptySet(), "category")

  private val mainPhotoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isEsd")

  private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo> =
      moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "promotionInfo")

  /**
   * javaObjectType asks for the boxed Double rather than the primitive, matching the nullable
   * PromotionGainValue property.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "promotionGainValue")

  /**
   * Locals start as null, so a null after the loop means the key never appeared; a duplicate key
   * simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ProductHeaderExtended {
    var count: Int? = null
    var availabilityStatus: AvailabilityStatus? = null
    var id: String? = null
    var name: String? = null
    var priceInfo: PriceInfo? = null
    var producer: ProducerHeader? = null
    var category: CategoryHeader? = null
    var mainPhoto: Photo? = null
    var isEsd: Boolean? = null
    var promotionInfo: ProductPromotionInfo? = null
    var promotionGainValue: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key not in options, so an extra key such as "Sku" is skipped
      // together with its value.
      when (reader.selectName(options)) {
        // Required fields throw unexpectedNull at once on an explicit JSON null, naming both the
        // Kotlin property and the JSON key.
        0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "Count",
            reader)
        1 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader) ?: throw unexpectedNull("availabilityStatus",
            "AvailabilityStatus", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
        4 -> priceInfo = priceInfoAdapter.fromJson(reader) ?: throw unexpectedNull("priceInfo", "PriceInfo", reader)
        5 -> producer = producerAdapter.fromJson(reader) ?: throw unexpectedNull("producer", "Producer", reader)
        // Nullable fields keep whatever the delegate returns, so an explicit null and a missing
        // key both end up as null.
        6 -> category = categoryAdapter.fromJson(reader)
        7 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
        8 -> isEsd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEsd", "IsEsd", reader)
        9 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
        10 -> promotionGainValue = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty fires only for required keys absent from the object; an object lacking
    // "IsEsd" fails here even if every other key is present.
    return ProductHeaderExtended(
        count = count ?: throw missingProperty("count", "Count", reader),
        availabilityStatus = availabilityStatus ?: throw missingProperty("availabilityStatus", "AvailabilityStatus", reader),
        id = id ?: throw missingProperty("id", "Id", reader),
        name = name ?: throw missingProperty("name", "Name", reader),
        priceInfo = priceInfo ?: throw missingProperty("priceInfo", "PriceInfo", reader),
        producer = producer ?: throw missingProperty("producer", "Producer", reader),
        category = category,
        mainPhoto = mainPhoto,
        isEsd = isEsd ?: throw missingProperty("isEsd", "IsEsd", reader),
        promotionInfo = promotionInfo,
        promotionGainValue = promotionGainValue
    )
  }

  /**
   * A null value is rejected outright; callers with a nullable reference need the nullSafe wrapper
   * that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: ProductHeaderExtended?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Count")
    countAdapter.toJson(writer, value_.count)
    writer.name("AvailabilityStatus")
    availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("PriceInfo")
    priceInfoAdapter.toJson(writer, value_.priceInfo)
    writer.name("Producer")
    producerAdapter.toJson(writer, value_.producer)
    // The names of the four nullable fields are written even when their value is null, and the
    // delegate then decides how that null is emitted.
    writer.name("Category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("MainPhoto")
    mainPhotoAdapter.toJson(writer, value_.mainPhoto)
    writer.name("IsEsd")
    booleanAdapter.toJson(writer, value_.isEsd)
    writer.name("PromotionInfo")
    promotionInfoAdapter.toJson(writer, value_.promotionInfo)
    writer.name("PromotionGainValue")
    doubleAdapter.toJson(writer, value_.promotionGainValue)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "ProductHeaderExtended" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductHeaderExtended").append(')') }
}
