/*
 * Converts AlternativeProductItem to and from a JSON object whose keys are PascalCase names such
 * as "CommentsRatingFivePoints" and "AlternativeGroupID". Reading matches each key against the
 * options table and passes the value to a delegate adapter that Moshi supplies once, at
 * construction. Each value is held in a local, and the item is built after the object closes.
 * Writing goes through writeItem, which emits the same eighteen keys in the same order through the
 * same delegates. Some delegates are shared by several fields of one type, so replacing one
 * changes how every field that uses it is read and written.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlternativeProductItemJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeProductItem>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches of fromJson; a key not in the list falls to the -1 branch and its value is
   * discarded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CommentsRatingFivePoints",
      "CommentsCount", "FeatureSummary", "AvailabilityStatus", "FreeShipment",
      "InstallmentMinimum", "Marks", "Id", "Name", "PriceInfo", "Producer", "Category",
      "MainPhoto", "IsGiftCard", "PromotionInfo", "PromotionGainValue", "Badges",
      "AlternativeGroupID")

  /**
   * Looked up with the primitive double class, while installmentMinimumAdapter uses the boxed
   * class so that its field can hold null; fromJson rejects a null read through this delegate.
   */
  private val commentsRatingAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "commentsRating")

  private val commentsCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "commentsCount")

  private val featureSummaryAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "featureSummary")

  private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
      moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

  /**
   * Also reads and writes IsGiftCard, so it serves both Boolean fields.
   */
  private val freeShipmentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "freeShipment")

  /**
   * Shared by InstallmentMinimum and PromotionGainValue; both are optional, so a JSON null or an
   * absent key leaves the field null.
   */
  private val installmentMinimumAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "installmentMinimum")

  private val marksAdapter: JsonAdapter<List<ProductMark>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductMark::class.java),
          emptySet(), "marks")

  /**
   * Despite the "id" label, this one nullable string delegate handles Id, Name and
   * AlternativeGroupID.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val priceInfoAdapter: JsonAdapter<PriceInfo?> = moshi.adapter(PriceInfo::class.java,
      emptySet(), "priceInfo")

  private val producerHeaderAdapter: JsonAdapter<ProducerHeader?> =
      moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")

  private val categoryHeaderAdapter: JsonAdapter<CategoryHeader?> =
      moshi.adapter(CategoryHeader::class.java, emptySet(), "category")

  private val mainPhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo?> =
      moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "promotionInfo")

  private val badgesAdapter: JsonAdapter<List<ProductBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductBadge::class.java),
          emptySet(), "badges")

  override fun toJson(writer: JsonWriter, value: AlternativeProductItem?) {
    writeItem(writer, value)
  }

  override fun fromJson(reader: JsonReader): AlternativeProductItem {
    // Every property starts as null, so after the loop a null means the key never appeared or was
    // given null; required fields are checked for this when the item is built.
    var commentsRating: Double? = null
    var commentsCount: Int? = null
    var featureSummary: List<String>? = null
    var availabilityStatus: AvailabilityStatus? = null
    var freeShipment: Boolean? = null
    var installmentMinimum: Double? = null
    var marks: List<ProductMark>? = null
    var id: String? = null
    var name: String? = null
    var priceInfo: PriceInfo? = null
    var producer: ProducerHeader? = null
    var category: CategoryHeader? = null
    var mainPhoto: Photo? = null
    var isGiftCard: Boolean? = null
    var promotionInfo: ProductPromotionInfo? = null
    var promotionGainValue: Double? = null
    var badges: List<ProductBadge>? = null
    var alternativeGroupId: String? = null
    reader.beginObject()
    // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given an explicit JSON null fails here with unexpectedNull, which names
        // both the property and the JSON key, before the rest of the object is read.
        0 ->
          commentsRating = commentsRatingAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commentsRating", "CommentsRatingFivePoints", reader)
        1 -> commentsCount = commentsCountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsCount", "CommentsCount", reader)
        // Optional fields take whatever the delegate returns, null included.
        2 -> featureSummary = featureSummaryAdapter.fromJson(reader)
        3 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availabilityStatus", "AvailabilityStatus", reader)
        4 ->
          freeShipment = freeShipmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("freeShipment", "FreeShipment", reader)
        5 -> installmentMinimum = installmentMinimumAdapter.fromJson(reader)
        6 -> marks = marksAdapter.fromJson(reader)
        7 -> id = stringAdapter.fromJson(reader)
        8 -> name = stringAdapter.fromJson(reader)
        9 -> priceInfo = priceInfoAdapter.fromJson(reader)
        10 -> producer = producerHeaderAdapter.fromJson(reader)
        11 -> category = categoryHeaderAdapter.fromJson(reader)
        12 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
        13 ->
          isGiftCard = freeShipmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isGiftCard", "IsGiftCard", reader)
        14 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
        // Reuses the InstallmentMinimum delegate, so a null here is accepted.
        15 -> promotionGainValue = installmentMinimumAdapter.fromJson(reader)
        16 -> badges = badgesAdapter.fromJson(reader)
        17 -> alternativeGroupId = stringAdapter.fromJson(reader)
        -1 -> {
        // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left just after this object for whatever
    // encloses it.
    reader.endObject()
    // A required field that is still null here was absent from the JSON and raises
    // missingProperty; for example, an object without "IsGiftCard" fails even if every other key
    // is present.
    return AlternativeProductItem(
        commentsRating = commentsRating ?: throw
            Util.missingProperty("commentsRating", "CommentsRatingFivePoints", reader),
        commentsCount = commentsCount ?: throw
            Util.missingProperty("commentsCount", "CommentsCount", reader),
        featureSummary = featureSummary,
        availabilityStatus = availabilityStatus ?: throw
            Util.missingProperty("availabilityStatus", "AvailabilityStatus", reader),
        freeShipment = freeShipment ?: throw
            Util.missingProperty("freeShipment", "FreeShipment", reader),
        installmentMinimum = installmentMinimum,
        marks = marks,
        id = id,
        name = name,
        priceInfo = priceInfo,
        producer = producer,
        category = category,
        mainPhoto = mainPhoto,
        isGiftCard = isGiftCard ?: throw
            Util.missingProperty("isGiftCard", "IsGiftCard", reader),
        promotionInfo = promotionInfo,
        promotionGainValue = promotionGainValue,
        badges = badges,
        alternativeGroupId = alternativeGroupId
    )
  }

  /**
   * Called by toJson. A null item is refused with NullPointerException, so callers that need null
   * support must use the nullSafe wrapper named in the message. Every key is written, and nullable
   * values go through their delegate; whether a null value appears in the output depends on the
   * writer's null settings.
   */
  fun writeItem(writer: JsonWriter, value_: AlternativeProductItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CommentsRatingFivePoints")
    commentsRatingAdapter.toJson(writer, value_.commentsRating)
    writer.name("CommentsCount")
    commentsCountAdapter.toJson(writer, value_.commentsCount)
    writer.name("FeatureSummary")
    featureSummaryAdapter.toJson(writer, value_.featureSummary)
    writer.name("AvailabilityStatus")
    availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
    writer.name("FreeShipment")
    freeShipmentAdapter.toJson(writer, value_.freeShipment)
    writer.name("InstallmentMinimum")
    installmentMinimumAdapter.toJson(writer, value_.installmentMinimum)
    writer.name("Marks")
    marksAdapter.toJson(writer, value_.marks)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("PriceInfo")
    priceInfoAdapter.toJson(writer, value_.priceInfo)
    writer.name("Producer")
    producerHeaderAdapter.toJson(writer, value_.producer)
    writer.name("Category")
    categoryHeaderAdapter.toJson(writer, value_.category)
    writer.name("MainPhoto")
    mainPhotoAdapter.toJson(writer, value_.mainPhoto)
    writer.name("IsGiftCard")
    freeShipmentAdapter.toJson(writer, value_.isGiftCard)
    writer.name("PromotionInfo")
    promotionInfoAdapter.toJson(writer, value_.promotionInfo)
    writer.name("PromotionGainValue")
    installmentMinimumAdapter.toJson(writer, value_.promotionGainValue)
    writer.name("Badges")
    badgesAdapter.toJson(writer, value_.badges)
    writer.name("AlternativeGroupID")
    stringAdapter.toJson(writer, value_.alternativeGroupId)
    writer.endObject()
  }

  /**
   * Identifies this adapter in debug output as GeneratedJsonAdapter(AlternativeProductItem).
   */
  override fun toString(): String = "GeneratedJsonAdapter(" + "AlternativeProductItem" + ")"
}
