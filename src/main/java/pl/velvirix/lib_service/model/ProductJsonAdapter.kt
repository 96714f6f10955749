/*
 * Converts Product to and from a JSON object of twenty keys. fromJson walks the object once, maps
 * each recognized key through options to a slot index, and decodes it with the adapter for its
 * type into a local nullable holder; unknown keys are skipped. After the object closes, it builds
 * Product and throws for any of the eleven required fields that was absent, while the nine
 * optional fields pass through and may be null. toJson writes a name for each of the twenty fields
 * in the options order. Adapters are resolved once per instance, and several are shared by fields
 * of the same type.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position in this list is the index selectName returns and the when branch in fromJson
     * that handles it: "CommentsRatingFivePoints" is 0, "PriceInfo" is 7, "IsEsd" is 11 and
     * "AlternativeProductItems" is 19. Reordering or inserting a name here without renumbering the
     * branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CommentsRatingFivePoints",
            "CommentsCount", "FeatureSummary", "AvailabilityStatus", "FreeShipment", "Id", "Name",
            "PriceInfo", "Producer", "Category", "MainPhoto", "IsEsd", "Marks",
            "AlternativeProducts", "PromotionInfo", "PromotionGainValue", "IsGiftCard",
            "InstallmentMinimum", "Badges", "AlternativeProductItems")

    /**
     * Used only for the required rating; it is looked up by Double::class.java, unlike
     * doubleAdapter, which uses the boxed type.
     */
    private val commentsRatingAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "commentsRating")

    /**
     * Decodes CommentsCount as an Int; fromJson rejects a JSON null for this key.
     */
    private val commentsCountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "commentsCount")

    private val featureSummaryAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "featureSummary")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
            moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

    /**
     * One Boolean adapter serves freeShipment, isEsd and isGiftCard in both directions; the
     * "freeShipment" argument is only the name given at lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, 
            emptySet(), "freeShipment")

    /**
     * Shared by the id and name fields, which are both read and written as plain strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    
    private val priceInfoAdapter: JsonAdapter<PriceInfo> = moshi.adapter(PriceInfo::class.java, 
            emptySet(), "priceInfo")

    private val producerAdapter: JsonAdapter<ProducerHeader> =
            moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")

    private val categoryAdapter: JsonAdapter<CategoryHeader> =
            moshi.adapter(CategoryHeader::class.java, emptySet(), "category")

    private val mainPhotoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java,
            emptySet(), "mainPhoto")

    private val marksAdapter: JsonAdapter<List<ProductMark>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductMark::class.java),
            emptySet(), "marks")

    private val alternativeProductsAdapter: JsonAdapter<List<AlternativeSpecificationGroup>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AlternativeSpecificationGroup::class.java), emptySet(), "alternativeProducts")

    /**
     * Handles the JSON key PromotionInfo, which Product stores as productPromotionInfo.
     */
    private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo> =
            moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "productPromotionInfo")

    /**
     * Resolved for the boxed Double so that its values fit the nullable Double? type. It backs
     * both optional numbers, promotionGainValue and installmentMinimum, so neither of their
     * branches checks for null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "promotionGainValue")

    private val badgesAdapter: JsonAdapter<List<ProductBadge>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductBadge::class.java),
            emptySet(), "badges")

    private val alternativeProductItemsAdapter: JsonAdapter<List<AlternativeProductItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AlternativeProductItem::class.java), emptySet(), "alternativeProductItems")

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }

    /**
     * Fills twenty local holders in one pass over the object, then validates them together. Every
     * holder starts null, so a null afterwards means the key was absent or, for optional fields,
     * that the JSON held an explicit null.
     */
    public override fun fromJson(reader: JsonReader): Product {
        var commentsRating: Double? = null
        var commentsCount: Int? = null
        var featureSummary: List<String>? = null
        var availabilityStatus: AvailabilityStatus? = null
        var freeShipment: Boolean? = null
        var id: String? = null
        var name: String? = null
        var priceInfo: PriceInfo? = null
        var producer: ProducerHeader? = null
        var category: CategoryHeader? = null
        var mainPhoto: Photo? = null
        var isEsd: Boolean? = null
        var marks: List<ProductMark>? = null
        var alternativeProducts: List<AlternativeSpecificationGroup>? = null
        var promotionInfo: ProductPromotionInfo? = null
        // promotionGainValue and installmentMinimum stay null when their keys are absent; no
        // default is substituted.
        var promotionGainValue: Double? = null
        var isGiftCard: Boolean? = null
        var installmentMinimum: Double? = null
        var badges: List<ProductBadge>? = null
        var alternativeProductItems: List<AlternativeProductItem>? = null

        // beginObject fails if the next token is not an object, so a JSON array or string at this
        // position is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key overwrites the earlier value because
            // each branch only assigns.
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null here, naming both the Kotlin
                // property and the JSON key. For example, "CommentsRatingFivePoints": null fails
                // on this branch before the object ends.
                0 -> commentsRating = commentsRatingAdapter.fromJson(reader) ?: throw
                        unexpectedNull("commentsRating", "CommentsRatingFivePoints", reader)
                1 -> commentsCount = commentsCountAdapter.fromJson(reader) ?: throw
                        unexpectedNull("commentsCount", "CommentsCount", reader)
                // Optional fields take whatever the adapter returns, null included, with no check.
                2 -> featureSummary = featureSummaryAdapter.fromJson(reader)
                3 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader) ?: throw
                        unexpectedNull("availabilityStatus", "AvailabilityStatus", reader)
                4 -> freeShipment = booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("freeShipment", "FreeShipment", reader)
                5 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                6 -> name = idAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
                7 -> priceInfo = priceInfoAdapter.fromJson(reader) ?: throw
                        unexpectedNull("priceInfo", "PriceInfo", reader)
                8 -> producer = producerAdapter.fromJson(reader) ?: throw
                        unexpectedNull("producer", "Producer", reader)
                9 -> category = categoryAdapter.fromJson(reader) ?: throw
                        unexpectedNull("category", "Category", reader)
                // MainPhoto is optional: a missing key and a JSON null both leave mainPhoto null
                // in the result.
                10 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
                11 -> isEsd = booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("isEsd", "IsEsd", reader)
                12 -> marks = marksAdapter.fromJson(reader)
                13 -> alternativeProducts = alternativeProductsAdapter.fromJson(reader)
                14 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
                15 -> promotionGainValue = doubleAdapter.fromJson(reader)
                16 -> isGiftCard = booleanAdapter.fromJson(reader) ?: throw
                        unexpectedNull("isGiftCard", "IsGiftCard", reader)
                17 -> installmentMinimum = doubleAdapter.fromJson(reader)
                18 -> badges = badgesAdapter.fromJson(reader)
                19 -> alternativeProductItems = alternativeProductItemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any missing-property check, so the reader has consumed the object
        // before construction is attempted.
        reader.endObject()
        // A required key that never appeared leaves its holder null and throws here. For example,
        // JSON that is complete except for "Producer" fails with a missing-property error for
        // producer, while JSON lacking only "Badges" just gives badges = null.
        return Product(
            commentsRating =
                    commentsRating ?: throw missingProperty("commentsRating",
                            "CommentsRatingFivePoints", reader),
            commentsCount = commentsCount
                    ?: throw missingProperty("commentsCount", "CommentsCount",
                            reader),
            featureSummary = featureSummary,
            availabilityStatus = availabilityStatus
                    ?: throw missingProperty("availabilityStatus", "AvailabilityStatus",
                            reader),
            freeShipment = freeShipment ?: throw
                    missingProperty("freeShipment", "FreeShipment", reader),
            id = id ?: throw missingProperty("id", "Id", reader),
            name = name ?: throw missingProperty("name", "Name", reader),
            priceInfo = priceInfo ?: throw missingProperty("priceInfo", "PriceInfo",
                    reader),
            producer = producer ?: throw missingProperty("producer", "Producer",
                    reader),
            category = category ?: throw missingProperty("category",
                    "Category", reader),
            mainPhoto = mainPhoto,
            isEsd = isEsd ?: throw missingProperty("isEsd", "IsEsd", reader),
            marks = marks,
            alternativeProducts = alternativeProducts,
            productPromotionInfo = promotionInfo,
            promotionGainValue = promotionGainValue,
            isGiftCard = isGiftCard ?: throw missingProperty("isGiftCard",
                    "IsGiftCard", reader),
            installmentMinimum = installmentMinimum,
            badges = badges,
            alternativeProductItems = alternativeProductItems
        )
    }

    /**
     * Writes a name for every field, required and optional alike, in the same order as options;
     * passing a null Product throws instead.
     */
    public override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("CommentsRatingFivePoints")
        commentsRatingAdapter.toJson(writer, value.commentsRating)
        writer.name("CommentsCount")
        commentsCountAdapter.toJson(writer, value.commentsCount)
        writer.name("FeatureSummary")
        featureSummaryAdapter.toJson(writer, value.featureSummary)
        writer.name("AvailabilityStatus")
        availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
        writer.name("FreeShipment")
        booleanAdapter.toJson(writer, value.freeShipment)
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
        booleanAdapter.toJson(writer, value.isEsd)
        writer.name("Marks")
        marksAdapter.toJson(writer, value.marks)
        writer.name("AlternativeProducts")
        alternativeProductsAdapter.toJson(writer, value.alternativeProducts)
        writer.name("PromotionInfo")
        promotionInfoAdapter.toJson(writer, value.productPromotionInfo)
        writer.name("PromotionGainValue")
        doubleAdapter.toJson(writer, value.promotionGainValue)
        writer.name("IsGiftCard")
        booleanAdapter.toJson(writer, value.isGiftCard)
        writer.name("InstallmentMinimum")
        doubleAdapter.toJson(writer, value.installmentMinimum)
        writer.name("Badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("AlternativeProductItems")
        alternativeProductItemsAdapter.toJson(writer, value.alternativeProductItems)
        writer.endObject()
    }
}
