/*
 * Converts ComparisonProduct to and from a JSON object with capitalized keys. Each property is
 * handed to a child adapter that the Moshi instance resolves once, when the fields are
 * initialised. fromJson matches each key to its position in the options table and keeps the
 * decoded value in a local variable. It skips unknown keys and builds the product only after the
 * closing brace, so a required key that is absent is caught only once the whole object has been
 * read. toJson writes all 23 keys in the table's order, and properties of the same type share one
 * child adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The moshi parameter is used only by the field initializers below, so every nested type such as
 * PriceInfo or BuyBox must be adaptable by that instance when this adapter is constructed.
 */
class ComparisonProductJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonProduct>() {
  /**
   * Position in this list is the index selectName returns in fromJson, so inserting or reordering
   * a name means renumbering every when branch; names match exactly, so a key spelled "id" yields
   * -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Features",
      "OnlineAvailability", "DepartmentsAvailability", "ShipmentCosts",
      "ProductMarksExtended", "CommentsRatingFivePoints", "CommentsCount", "AvailabilityStatus",
      "FreeShipment", "InstallmentMinimum", "Marks", "AllowedCreditLines", "Id", "Name",
      "PriceInfo", "Producer", "Category", "MainPhoto", "IsEsd", "IsAvailableInDepartments",
      "PromotionInfo", "PromotionGainValue", "BuyBox")

  /**
   * Each list adapter is built from a parameterized List type so that its elements are decoded
   * with the element class's own adapter.
   */
  private val featuresAdapter: JsonAdapter<List<ComparisonFeature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ComparisonFeature::class.java),
      emptySet(), "features")

  private val onlineAvailabilityAdapter: JsonAdapter<ProductAvailability> =
      moshi.adapter(ProductAvailability::class.java, emptySet(), "onlineAvailability")

  private val departmentsAvailabilityAdapter:
      JsonAdapter<List<ProductDepartmentAvailability>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ProductDepartmentAvailability::class.java),
      emptySet(), "departmentsAvailability")

  private val shipmentCostsAdapter: JsonAdapter<List<ProductShipmentCost>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ProductShipmentCost::class.java), emptySet(),
      "shipmentCosts")

  private val productMarksExtendedAdapter: JsonAdapter<List<ProductMarkExtended>> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, ProductMarkExtended::class.java), emptySet(),
      "productMarksExtended")

  /**
   * Serves the commentsRating property, whose JSON key is CommentsRatingFivePoints rather than a
   * capitalized form of the property name.
   */
  private val commentsRatingAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "commentsRating")

  private val commentsCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "commentsCount")

  private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
      moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

  /**
   * Primitive boolean adapter shared by FreeShipment and IsEsd, both of which are required.
   */
  private val freeShipmentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "freeShipment")

  /**
   * javaObjectType asks for the boxed Double adapter, which accepts a JSON null;
   * PromotionGainValue reuses it, so both of those numbers may be null while
   * CommentsRatingFivePoints may not.
   */
  private val installmentMinimumAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "installmentMinimum")

  private val marksAdapter: JsonAdapter<List<ProductMark>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ProductMark::class.java), emptySet(), "marks")

  private val allowedCreditLinesAdapter: JsonAdapter<List<CreditLineData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreditLineData::class.java),
      emptySet(), "allowedCreditLines")

  /**
   * Shared by Id and Name because both are required strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java,
      emptySet(), "priceInfo")

  private val producerAdapter: JsonAdapter<ProducerHeader> = moshi.adapter(ProducerHeader::class.java,
      emptySet(), "producer")

  private val categoryAdapter: JsonAdapter<CategoryHeader> = moshi.adapter(CategoryHeader::class.java,
      emptySet(), "category")

  private val mainPhotoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  /**
   * Boxed so that IsAvailableInDepartments can be null, unlike the two primitive booleans served
   * by freeShipmentAdapter.
   */
  private val isAvailableInDepartmentsAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailableInDepartments")

  private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo> =
      moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "promotionInfo")

  private val buyBoxAdapter: JsonAdapter<BuyBox> = moshi.adapter(BuyBox::class.java, emptySet(),
      "buyBox")

  /**
   * Writes every key, including those whose property is null, in the same order as the options
   * table, leaving each null to its child adapter and the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value: ComparisonProduct?) {
    // A null product is rejected here; a caller holding a nullable product must write through this
    // adapter's nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Features")
    featuresAdapter.toJson(writer, value.features)
    writer.name("OnlineAvailability")
    onlineAvailabilityAdapter.toJson(writer, value.onlineAvailability)
    writer.name("DepartmentsAvailability")
    departmentsAvailabilityAdapter.toJson(writer, value.departmentsAvailability)
    writer.name("ShipmentCosts")
    shipmentCostsAdapter.toJson(writer, value.shipmentCosts)
    writer.name("ProductMarksExtended")
    productMarksExtendedAdapter.toJson(writer, value.productMarksExtended)
    writer.name("CommentsRatingFivePoints")
    commentsRatingAdapter.toJson(writer, value.commentsRating)
    writer.name("CommentsCount")
    commentsCountAdapter.toJson(writer, value.commentsCount)
    writer.name("AvailabilityStatus")
    availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
    writer.name("FreeShipment")
    freeShipmentAdapter.toJson(writer, value.freeShipment)
    writer.name("InstallmentMinimum")
    installmentMinimumAdapter.toJson(writer, value.installmentMinimum)
    writer.name("Marks")
    marksAdapter.toJson(writer, value.marks)
    writer.name("AllowedCreditLines")
    allowedCreditLinesAdapter.toJson(writer, value.allowedCreditLines)
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.name("Name")
    idAdapter.toJson(writer, value.name)
    writer.name("PriceInfo")
    priceInfoAdapter.toJson(writer, value.priceInfo)
    writer.name("Producer")
    producerAdapter.toJson(writer, value.producer)
    writer.name("Category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("MainPhoto")
    mainPhotoAdapter.toJson(writer, value.mainPhoto)
    writer.name("IsEsd")
    freeShipmentAdapter.toJson(writer, value.isEsd)
    writer.name("IsAvailableInDepartments")
    isAvailableInDepartmentsAdapter.toJson(writer, value.isAvailableInDepartments)
    writer.name("PromotionInfo")
    promotionInfoAdapter.toJson(writer, value.promotionInfo)
    writer.name("PromotionGainValue")
    installmentMinimumAdapter.toJson(writer, value.promotionGainValue)
    writer.name("BuyBox")
    buyBoxAdapter.toJson(writer, value.buyBox)
    writer.endObject()
  }

  /**
   * Every local starts as null so that a key not yet seen can be told apart from one that was
   * read; a repeated key overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ComparisonProduct {
    var featuresValue: List<ComparisonFeature>? = null
    var onlineAvailabilityValue: ProductAvailability? = null
    var departmentsAvailabilityValue: List<ProductDepartmentAvailability>? = null
    var shipmentCostsValue: List<ProductShipmentCost>? = null
    var productMarksExtendedValue: List<ProductMarkExtended>? = null
    var commentsRatingValue: Double? = null
    var commentsCountValue: Int? = null
    var availabilityStatusValue: AvailabilityStatus? = null
    var isFreeShipmentValue: Boolean? = null
    var installmentMinimumValue: Double? = null
    var marksValue: List<ProductMark>? = null
    var allowedCreditLinesValue: List<CreditLineData>? = null
    var idValue: String? = null
    var nameValue: String? = null
    var priceInfoValue: PriceInfo? = null
    var producerValue: ProducerHeader? = null
    var categoryValue: CategoryHeader? = null
    var mainPhotoValue: Photo? = null
    var isEsdValue: Boolean? = null
    var isAvailableInDepartmentsValue: Boolean? = null
    var promotionInfoValue: ProductPromotionInfo? = null
    var promotionGainValueValue: Double? = null
    var buyBoxValue: BuyBox? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"Id":"7","Foo":1} selectName gives 12 for Id, storing "7", then -1 for Foo,
      // which is skipped; after the loop featuresValue is still null, so construction throws
      // missingProperty for features.
      when (reader.selectName(options)) {
        // For a required property an explicit JSON null is rejected at once, and the exception
        // names both the Kotlin property and the JSON key.
        0 -> featuresValue = featuresAdapter.fromJson(reader) ?: throw unexpectedNull(
            "features", "Features", reader)
        1 -> onlineAvailabilityValue = onlineAvailabilityAdapter.fromJson(reader) ?: throw unexpectedNull(
            "onlineAvailability", "OnlineAvailability", reader)
        // Optional properties keep whatever the adapter returns, so an explicit null and an absent
        // key both leave the value null.
        2 -> departmentsAvailabilityValue = departmentsAvailabilityAdapter.fromJson(reader)
        3 -> shipmentCostsValue = shipmentCostsAdapter.fromJson(reader)
        4 -> productMarksExtendedValue = productMarksExtendedAdapter.fromJson(reader)
        5 -> commentsRatingValue = commentsRatingAdapter.fromJson(reader) ?: throw unexpectedNull(
            "commentsRating", "CommentsRatingFivePoints", reader)
        6 -> commentsCountValue = commentsCountAdapter.fromJson(reader) ?: throw unexpectedNull(
            "commentsCount", "CommentsCount", reader)
        7 -> availabilityStatusValue = availabilityStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
            "availabilityStatus", "AvailabilityStatus", reader)
        8 -> isFreeShipmentValue = freeShipmentAdapter.fromJson(reader) ?: throw unexpectedNull(
            "freeShipment", "FreeShipment", reader)
        9 -> installmentMinimumValue = installmentMinimumAdapter.fromJson(reader)
        10 -> marksValue = marksAdapter.fromJson(reader)
        11 -> allowedCreditLinesValue = allowedCreditLinesAdapter.fromJson(reader) ?: throw unexpectedNull(
            "allowedCreditLines", "AllowedCreditLines", reader)
        12 -> idValue = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
        13 -> nameValue = idAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name",
            reader)
        14 -> priceInfoValue = priceInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
            "priceInfo", "PriceInfo", reader)
        15 -> producerValue = producerAdapter.fromJson(reader) ?: throw unexpectedNull("producer",
            "Producer", reader)
        16 -> categoryValue = categoryAdapter.fromJson(reader)
        17 -> mainPhotoValue = mainPhotoAdapter.fromJson(reader)
        18 -> isEsdValue = freeShipmentAdapter.fromJson(reader) ?: throw unexpectedNull(
            "isEsd", "IsEsd", reader)
        19 -> isAvailableInDepartmentsValue = isAvailableInDepartmentsAdapter.fromJson(reader)
        20 -> promotionInfoValue = promotionInfoAdapter.fromJson(reader)
        21 -> promotionGainValueValue = installmentMinimumAdapter.fromJson(reader)
        22 -> buyBoxValue = buyBoxAdapter.fromJson(reader) ?: throw unexpectedNull("buyBox",
            "BuyBox", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any required value is checked, so a missing-property
    // error comes only after the whole object has been read.
    reader.endObject()
    // Required values are checked in argument order, so when several are absent the exception
    // names the first of them, starting with features.
    return ComparisonProduct(
        features = featuresValue ?: throw missingProperty("features", "Features",
        reader),
        onlineAvailability = onlineAvailabilityValue ?: throw missingProperty(
        "onlineAvailability", "OnlineAvailability", reader),
        departmentsAvailability = departmentsAvailabilityValue,
        shipmentCosts = shipmentCostsValue,
        productMarksExtended = productMarksExtendedValue,
        commentsRating = commentsRatingValue ?: throw missingProperty("commentsRating",
        "CommentsRatingFivePoints", reader),
        commentsCount = commentsCountValue ?: throw missingProperty("commentsCount",
        "CommentsCount", reader),
        availabilityStatus = availabilityStatusValue ?: throw missingProperty(
        "availabilityStatus", "AvailabilityStatus", reader),
        freeShipment = isFreeShipmentValue ?: throw missingProperty(
        "freeShipment", "FreeShipment", reader),
        installmentMinimum = installmentMinimumValue,
        marks = marksValue,
        allowedCreditLines = allowedCreditLinesValue ?: throw missingProperty(
        "allowedCreditLines", "AllowedCreditLines", reader),
        id = idValue ?: throw missingProperty("id", "Id", reader),
        name = nameValue ?: throw missingProperty("name", "Name", reader),
        priceInfo = priceInfoValue ?: throw missingProperty("priceInfo", "PriceInfo",
        reader),
        producer = producerValue ?: throw missingProperty("producer", "Producer",
        reader),
        category = categoryValue,
        mainPhoto = mainPhotoValue,
        isEsd = isEsdValue ?: throw missingProperty("isEsd", "IsEsd", reader),
        isAvailableInDepartments = isAvailableInDepartmentsValue,
        promotionInfo = promotionInfoValue,
        promotionGainValue = promotionGainValueValue,
        buyBox = buyBoxValue ?: throw missingProperty("buyBox", "BuyBox", reader)
    )
  }

  /**
   * The capacity 39 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "ComparisonProduct" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ComparisonProduct").append(')') } 
}
