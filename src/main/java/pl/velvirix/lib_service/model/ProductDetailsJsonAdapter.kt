/*
 * Converts ProductDetails to and from JSON with Moshi, mapping capitalised JSON keys such as
 * "CommentsRatingFivePoints" onto the model's properties. The constructor asks the given Moshi
 * instance once for a delegate adapter per property type, and both directions reuse those
 * delegates; several are shared by more than one property of the same type. fromJson walks one
 * JSON object and matches each key to a branch by its index in a fixed name table. It collects the
 * values into local nullables and builds the ProductDetails only at the end, throwing
 * JsonDataException for required properties that were null or absent. toJson writes every property
 * back under the same keys, in table order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * All fields are set in the constructor and never reassigned. Parsing state lives only in the
 * locals of fromJson, so a call leaves nothing behind on the adapter.
 */
class ProductDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetails>() {
    /**
     * Key table read by selectName: the position of each name is its branch number in fromJson's
     * when, so "Photos" is 0, "Id" is 22 and "TradeInProduct" is 45. Inserting or reordering a
     * name shifts every later index, and the when branches must change to match. Matching is
     * exact, so a key spelled "id" falls to the -1 skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Photos", "OnlineAvailability",
        "DepartmentsAvailability", "ShipmentCosts", "ProductDescription", "Features",
        "SubstituteProducts", "ComplementaryProducts", "AlternativeProducts", "IsEsd", "WebUrl",
        "Banners", "CommentsRatingFivePoints", "CommentsCount", "FeatureSummary",
        "AvailabilityStatus", "ProducerCode", "FreeShipment", "InstallmentMinimum", "Marks",
        "PromotionInfo", "PromotionGainValue", "Id", "Name", "PriceInfo", "Producer", "Category",
        "MainPhoto", "ProductMarksExtended", "Movies", "Photos3D", "CommentStatistics",
        "EnergyLabel", "IsAvailableInDepartments", "ProductLimitation", "MinPriceInfo", "RentInfo",
        "IsGiftCard", "FreeInstallment", "BuyBox", "ChargerInfo", "IsSameDayDeliveryAvailable",
        "AllowedCreditLines", "Badges", "AlternativeProductItems", "TradeInProduct")

    /**
     * The delegates below are looked up once here, not on every call. Moshi throws during
     * construction if it cannot supply an adapter for one of these types.
     */
    private val photosAdapter: JsonAdapter<List<Photo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java),
            emptySet(), "photos")

    private val onlineAvailabilityAdapter: JsonAdapter<ProductAvailability> =
        moshi.adapter(ProductAvailability::class.java, emptySet(), "onlineAvailability")

    private val departmentsAvailabilityAdapter: JsonAdapter<List<ProductDepartmentAvailability>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductDepartmentAvailability::class.java), emptySet(), "departmentsAvailability")

    private val shipmentCostsAdapter: JsonAdapter<List<ProductShipmentCost>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductShipmentCost::class.java),
            emptySet(), "shipmentCosts")

    /**
     * This String delegate is shared: besides ProductDescription it also reads and writes
     * ProducerCode (index 16). Both are optional, so a JSON null is stored as null.
     */
    private val productDescriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productDescription")

    private val featuresAdapter: JsonAdapter<List<Feature>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java),
            emptySet(), "features")

    /**
     * One List<Product> delegate serves both SubstituteProducts (index 6) and
     * ComplementaryProducts (index 7). The branch chosen by key decides which property receives
     * the list.
     */
    private val productListAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "substituteProducts")

    private val alternativeProductsAdapter: JsonAdapter<List<AlternativeSpecificationGroup>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AlternativeSpecificationGroup::class.java),
            emptySet(), "alternativeProducts"
        )

    /**
     * Non-null Boolean delegate reused for IsEsd, FreeShipment, IsGiftCard and FreeInstallment.
     * Each of those four branches in fromJson adds its own unexpectedNull check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isEsd")

    /**
     * Declared as String? and built from the same String class as productDescriptionAdapter. It
     * reads WebUrl, Id and Name, and every one of those branches turns a null result into
     * unexpectedNull.
     */
    private val webUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webUrl")

    private val bannersAdapter: JsonAdapter<List<Banner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java),
            emptySet(), "banners")

    /**
     * CommentsRatingFivePoints is one of two keys whose name differs from its property by more
     * than capitalisation. The other is PromotionInfo, which fills productPromotionInfo.
     */
    private val commentsRatingAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "commentsRating")

    private val commentsCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "commentsCount")

    private val featureSummaryAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "featureSummary")

    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus> =
        moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

    /**
     * Built from the boxed Double class, so a JSON null reads as null instead of failing. It
     * serves InstallmentMinimum and PromotionGainValue, and neither has a required check.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "installmentMinimum")

    private val marksAdapter: JsonAdapter<List<ProductMark>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductMark::class.java),
            emptySet(), "marks")

    /**
     * Declared nullable, like the other optional single objects EnergyLabel, ProductLimitation,
     * MinPriceInfo, RentInfo, BuyBox, ChargerInfo and TradeInProduct. fromJson passes their nulls
     * through unchanged.
     */
    private val promotionInfoAdapter: JsonAdapter<ProductPromotionInfo?> =
        moshi.adapter(ProductPromotionInfo::class.java, emptySet(), "productPromotionInfo")

    /**
     * The PriceInfo, ProducerHeader and CategoryHeader delegates are declared non-null, and
     * fromJson requires all three keys to be present with a non-null value.
     */
    private val priceInfoAdapter: JsonAdapter<PriceInfo> =
        moshi.adapter(PriceInfo::class.java, emptySet(), "priceInfo")

    private val producerAdapter: JsonAdapter<ProducerHeader> =
        moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")

    private val categoryAdapter: JsonAdapter<CategoryHeader> =
        moshi.adapter(CategoryHeader::class.java, emptySet(), "category")

    private val mainPhotoAdapter: JsonAdapter<Photo> =
        moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")

    private val productMarksExtendedAdapter: JsonAdapter<List<ProductMarkExtended>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductMarkExtended::class.java),
            emptySet(), "productMarksExtended")

    private val moviesAdapter: JsonAdapter<List<Movie>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Movie::class.java),
            emptySet(), "movies")

    private val photos3DAdapter: JsonAdapter<List<PhotoPosition>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoPosition::class.java),
            emptySet(), "photos3D")

    /**
     * CommentStatistics is the one required nested object outside the header group; an absent key
     * fails in the final constructor call.
     */
    private val commentStatisticsAdapter: JsonAdapter<ProductCommentStatistics> =
        moshi.adapter(ProductCommentStatistics::class.java, emptySet(), "commentStatistics")

    private val energyLabelAdapter: JsonAdapter<EnergyLabel?> =
        moshi.adapter(EnergyLabel::class.java, emptySet(), "energyLabel")

    /**
     * Built from the boxed Boolean, so a JSON null is accepted. It is shared by
     * IsAvailableInDepartments and IsSameDayDeliveryAvailable, and neither has a required check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailableInDepartments")

    private val productLimitationAdapter: JsonAdapter<ProductLimitation?> =
        moshi.adapter(ProductLimitation::class.java, emptySet(), "productLimitation")

    private val minPriceInfoAdapter: JsonAdapter<MinPriceInfo?> =
        moshi.adapter(MinPriceInfo::class.java, emptySet(), "minPriceInfo")

    private val rentInfoAdapter: JsonAdapter<RentInfo?> =
        moshi.adapter(RentInfo::class.java, emptySet(), "rentInfo")

    private val buyBoxAdapter: JsonAdapter<BuyBox?> =
        moshi.adapter(BuyBox::class.java, emptySet(), "buyBox")

    private val chargerInfoAdapter: JsonAdapter<ChargerInfo?> =
        moshi.adapter(ChargerInfo::class.java, emptySet(), "chargerInfo")

    /**
     * Declared as a non-null list. fromJson rejects both a JSON null and an absent
     * AllowedCreditLines key, unlike Badges and AlternativeProductItems below.
     */
    private val allowedCreditLinesAdapter: JsonAdapter<List<CreditLineData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CreditLineData::class.java),
            emptySet(), "allowedCreditLines"
        )

    private val badgesAdapter: JsonAdapter<List<ProductBadge>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductBadge::class.java),
            emptySet(), "badges"
        )

    private val alternativeProductItemsAdapter: JsonAdapter<List<AlternativeProductItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AlternativeProductItem::class.java),
            emptySet(), "alternativeProductItems"
        )

    private val tradeInProductAdapter: JsonAdapter<TradeInProduct?> =
        moshi.adapter(TradeInProduct::class.java, emptySet(), "tradeInProduct")

    /**
     * Reads one JSON object into a ProductDetails. For required properties the two failure kinds
     * are kept apart: an explicit JSON null throws unexpectedNull inside the loop, while an absent
     * key throws missingProperty at construction. A repeated key overwrites the earlier value, so
     * the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ProductDetails {
        // These 46 locals mirror the options table one-to-one. They stay nullable even for
        // required properties, because absence can only be judged after the whole object has been
        // read.
        var photos: List<Photo>? = null
        var onlineAvailability: ProductAvailability? = null
        var departmentsAvailability: List<ProductDepartmentAvailability>? = null
        var shipmentCosts: List<ProductShipmentCost>? = null
        var productDescription: String? = null
        var features: List<Feature>? = null
        var substituteProducts: List<Product>? = null
        var complementaryProducts: List<Product>? = null
        var alternativeProducts: List<AlternativeSpecificationGroup>? = null
        var isEsd: Boolean? = null
        var webUrl: String? = null
        var banners: List<Banner>? = null
        var commentsRating: Double? = null
        var commentsCount: Int? = null
        var featureSummary: List<String>? = null
        var availabilityStatus: AvailabilityStatus? = null
        var producerCode: String? = null
        var freeShipment: Boolean? = null
        var installmentMinimum: Double? = null
        var marks: List<ProductMark>? = null
        var promotionInfo: ProductPromotionInfo? = null
        var promotionGainValue: Double? = null
        var id: String? = null
        var name: String? = null
        var priceInfo: PriceInfo? = null
        var producer: ProducerHeader? = null
        var category: CategoryHeader? = null
        var mainPhoto: Photo? = null
        var productMarksExtended: List<ProductMarkExtended>? = null
        var movies: List<Movie>? = null
        var photos3D: List<PhotoPosition>? = null
        var commentStatistics: ProductCommentStatistics? = null
        var energyLabel: EnergyLabel? = null
        var isAvailableInDepartments: Boolean? = null
        var productLimitation: ProductLimitation? = null
        var minPriceInfo: MinPriceInfo? = null
        var rentInfo: RentInfo? = null
        var isGiftCard: Boolean? = null
        var freeInstallment: Boolean? = null
        var buyBox: BuyBox? = null
        var chargerInfo: ChargerInfo? = null
        var isSameDayDeliveryAvailable: Boolean? = null
        var allowedCreditLines: List<CreditLineData>? = null
        var badges: List<ProductBadge>? = null
        var alternativeProductItems: List<AlternativeProductItem>? = null
        var tradeInProduct: TradeInProduct? = null

        // Consumes the opening brace; beginObject throws if the next token is not an object, so
        // the input must be a JSON object.
        reader.beginObject()
        // Nested objects and arrays are consumed entirely by the delegate adapters. This leaves
        // the reader back at this object's level each time hasNext is checked.
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its options index. For a name not in
            // the table it returns -1 and leaves the name unread, which the -1 branch then
            // handles.
            when (reader.selectName(options)) {
                // Optional list: a JSON null and a missing key both leave photos null, and no
                // check follows.
                0 -> photos = photosAdapter.fromJson(reader)
                // Required: an explicit JSON null fails here at once with a JsonDataException that
                // names both the property and the JSON key, rather than later as a missing
                // property.
                1 -> onlineAvailability =
                    onlineAvailabilityAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "onlineAvailability",
                        "OnlineAvailability", reader
                    )
                2 -> departmentsAvailability = departmentsAvailabilityAdapter.fromJson(reader)
                3 -> shipmentCosts = shipmentCostsAdapter.fromJson(reader)
                4 -> productDescription = productDescriptionAdapter.fromJson(reader)
                5 -> features = featuresAdapter.fromJson(reader)
                // Both branches call the same productListAdapter; only the key decides whether
                // substituteProducts or complementaryProducts is filled.
                6 -> substituteProducts = productListAdapter.fromJson(reader)
                7 -> complementaryProducts = productListAdapter.fromJson(reader)
                8 -> alternativeProducts = alternativeProductsAdapter.fromJson(reader)
                9 -> {
                    isEsd = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isEsd",
                        "IsEsd", reader)
                }
                10 -> {
                    webUrl = webUrlAdapter.fromJson(reader) ?: throw unexpectedNull("webUrl",
                        "WebUrl", reader)
                }
                11 -> banners = bannersAdapter.fromJson(reader)
                // The key at index 12 is CommentsRatingFivePoints. A payload that uses any other
                // spelling is skipped by the -1 branch and then fails at construction as a missing
                // commentsRating.
                12 -> commentsRating = commentsRatingAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "commentsRating",
                    "CommentsRatingFivePoints", reader
                )
                13 -> commentsCount = commentsCountAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "commentsCount",
                    "CommentsCount", reader
                )
                14 -> featureSummary = featureSummaryAdapter.fromJson(reader)
                15 -> availabilityStatus =
                    availabilityStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "availabilityStatus",
                        "AvailabilityStatus", reader
                    )
                // ProducerCode reuses the ProductDescription delegate with no null check, so a
                // JSON null or an absent key both give a null producerCode.
                16 -> producerCode = productDescriptionAdapter.fromJson(reader)
                17 -> freeShipment = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "freeShipment",
                    "FreeShipment", reader
                )
                // InstallmentMinimum here and PromotionGainValue at index 21 share doubleAdapter,
                // whose boxed type keeps a JSON null as null.
                18 -> installmentMinimum = doubleAdapter.fromJson(reader)
                19 -> marks = marksAdapter.fromJson(reader)
                20 -> promotionInfo = promotionInfoAdapter.fromJson(reader)
                21 -> promotionGainValue = doubleAdapter.fromJson(reader)
                // Id and Name are read through webUrlAdapter. The nullable String it returns must
                // be non-null here, so {"Id": null} fails with unexpectedNull("id", "Id").
                22 -> id = webUrlAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "Id", reader
                )
                23 -> name = webUrlAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "Name", reader
                )
                24 -> priceInfo = priceInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "priceInfo",
                    "PriceInfo", reader
                )
                25 -> producer = producerAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "producer",
                    "Producer", reader
                )
                26 -> category = categoryAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "category",
                    "Category", reader
                )
                27 -> mainPhoto = mainPhotoAdapter.fromJson(reader)
                28 -> productMarksExtended = productMarksExtendedAdapter.fromJson(reader)
                29 -> movies = moviesAdapter.fromJson(reader)
                30 -> photos3D = photos3DAdapter.fromJson(reader)
                31 -> commentStatistics =
                    commentStatisticsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "commentStatistics",
                        "CommentStatistics", reader
                    )
                // Indices 32 to 36 are all optional and reach the constructor exactly as read,
                // nulls included.
                32 -> energyLabel = energyLabelAdapter.fromJson(reader)
                33 -> isAvailableInDepartments = nullableBooleanAdapter.fromJson(reader)
                34 -> productLimitation = productLimitationAdapter.fromJson(reader)
                35 -> minPriceInfo = minPriceInfoAdapter.fromJson(reader)
                36 -> rentInfo = rentInfoAdapter.fromJson(reader)
                37 -> {
                    isGiftCard = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isGiftCard",
                        "IsGiftCard", reader)
                }
                38 -> {
                    freeInstallment = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("freeInstallment",
                        "FreeInstallment", reader)
                }
                39 -> buyBox = buyBoxAdapter.fromJson(reader)
                40 -> chargerInfo = chargerInfoAdapter.fromJson(reader)
                41 -> isSameDayDeliveryAvailable = nullableBooleanAdapter.fromJson(reader)
                // AllowedCreditLines is the only required list: the key must be present and
                // non-null. An empty array [] is still accepted and becomes an empty list.
                42 -> allowedCreditLines = allowedCreditLinesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("allowedCreditLines", "AllowedCreditLines", reader)
                // Badges, AlternativeProductItems and TradeInProduct (indices 43 to 45) are
                // optional, so payloads without these keys still parse.
                43 -> badges = badgesAdapter.fromJson(reader)
                44 -> alternativeProductItems = alternativeProductItemsAdapter.fromJson(reader)
                45 -> tradeInProduct = tradeInProductAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    // Unknown keys therefore leave the reader at the next name and never disturb
                    // the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends up after this object. An enclosing adapter
        // that nests ProductDetails depends on that position.
        reader.endObject()

        // Required properties are checked in argument order, so only the first absent one is
        // reported. For an empty object {}, evaluation reaches onlineAvailability right after
        // photos and throws missingProperty("onlineAvailability", "OnlineAvailability") before any
        // other check. The constructor parameter productPromotionInfo takes the local
        // promotionInfo.
        return ProductDetails(photos = photos,
            onlineAvailability = onlineAvailability
                ?: throw missingProperty("onlineAvailability", "OnlineAvailability", reader),
            departmentsAvailability = departmentsAvailability,
            shipmentCosts = shipmentCosts,
            productDescription = productDescription,
            features = features,
            substituteProducts = substituteProducts,
            complementaryProducts = complementaryProducts,
            alternativeProducts = alternativeProducts,
            isEsd = isEsd ?: throw missingProperty("isEsd", "IsEsd", reader),
            webUrl = webUrl ?: throw missingProperty("webUrl", "WebUrl", reader),
            banners = banners,
            commentsRating = commentsRating ?: throw missingProperty("commentsRating",
                "CommentsRatingFivePoints", reader),
            commentsCount = commentsCount ?: throw missingProperty("commentsCount", "CommentsCount",
                reader),
            featureSummary = featureSummary,
            availabilityStatus = availabilityStatus ?: throw missingProperty("availabilityStatus",
                "AvailabilityStatus", reader),
            producerCode = producerCode,
            freeShipment = freeShipment ?: throw missingProperty("freeShipment","FreeShipment",
                reader),
            installmentMinimum = installmentMinimum,
            marks = marks,
            productPromotionInfo = promotionInfo,
            promotionGainValue = promotionGainValue,
            id = id ?: throw missingProperty("id", "Id", reader),
            name = name ?: throw missingProperty("name", "Name", reader),
            priceInfo = priceInfo ?: throw missingProperty("priceInfo", "PriceInfo", reader),
            producer = producer ?: throw missingProperty("producer", "Producer", reader),
            category = category ?: throw missingProperty("category", "Category", reader),
            mainPhoto = mainPhoto,
            productMarksExtended = productMarksExtended,
            movies = movies,
            photos3D = photos3D,
            commentStatistics = commentStatistics ?: throw missingProperty("commentStatistics",
                "CommentStatistics", reader),
            energyLabel = energyLabel,
            isAvailableInDepartments = isAvailableInDepartments,
            productLimitation = productLimitation,
            minPriceInfo = minPriceInfo,
            rentInfo = rentInfo,
            isGiftCard = isGiftCard ?: throw missingProperty("isGiftCard", "IsGiftCard", reader),
            freeInstallment = freeInstallment ?: throw missingProperty("freeInstallment",
                "FreeInstallment", reader),
            buyBox = buyBox,
            chargerInfo = chargerInfo,
            isSameDayDeliveryAvailable = isSameDayDeliveryAvailable,
            allowedCreditLines = allowedCreditLines ?: throw missingProperty("allowedCreditLines",
                "AllowedCreditLines", reader),
            badges = badges,
            alternativeProductItems = alternativeProductItems,
            tradeInProduct = tradeInProduct)
    }

    /**
     * Writes one JSON object with all 46 keys, in the same order as the options table. For null
     * optional values, whether the name and null actually appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetails?) {
        // A null ProductDetails is rejected with NullPointerException. Callers holding a nullable
        // value must wrap this adapter with nullSafe(), which handles null before this method
        // runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write, because JsonWriter refuses
        // two names in a row. Each pair below must stay together when the code is edited.
        writer.name("Photos")
        photosAdapter.toJson(writer, value.photos)
        writer.name("OnlineAvailability")
        onlineAvailabilityAdapter.toJson(writer, value.onlineAvailability)
        writer.name("DepartmentsAvailability")
        departmentsAvailabilityAdapter.toJson(writer, value.departmentsAvailability)
        writer.name("ShipmentCosts")
        shipmentCostsAdapter.toJson(writer, value.shipmentCosts)
        writer.name("ProductDescription")
        productDescriptionAdapter.toJson(writer, value.productDescription)
        writer.name("Features")
        featuresAdapter.toJson(writer, value.features)
        writer.name("SubstituteProducts")
        // SubstituteProducts and ComplementaryProducts go through the same productListAdapter;
        // only the preceding name call separates them in the output.
        productListAdapter.toJson(writer, value.substituteProducts)
        writer.name("ComplementaryProducts")
        productListAdapter.toJson(writer, value.complementaryProducts)
        writer.name("AlternativeProducts")
        alternativeProductsAdapter.toJson(writer, value.alternativeProducts)
        writer.name("IsEsd")
        // IsEsd, FreeShipment, IsGiftCard and FreeInstallment are written by the same non-null
        // Boolean delegate that reads them.
        booleanAdapter.toJson(writer, value.isEsd)
        writer.name("WebUrl")
        webUrlAdapter.toJson(writer, value.webUrl)
        writer.name("Banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.name("CommentsRatingFivePoints")
        commentsRatingAdapter.toJson(writer, value.commentsRating)
        writer.name("CommentsCount")
        commentsCountAdapter.toJson(writer, value.commentsCount)
        writer.name("FeatureSummary")
        featureSummaryAdapter.toJson(writer, value.featureSummary)
        writer.name("AvailabilityStatus")
        availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
        writer.name("ProducerCode")
        // ProducerCode is written with the ProductDescription delegate, matching how index 16 is
        // read.
        productDescriptionAdapter.toJson(writer, value.producerCode)
        writer.name("FreeShipment")
        booleanAdapter.toJson(writer, value.freeShipment)
        writer.name("InstallmentMinimum")
        doubleAdapter.toJson(writer, value.installmentMinimum)
        writer.name("Marks")
        marksAdapter.toJson(writer, value.marks)
        writer.name("PromotionInfo")
        promotionInfoAdapter.toJson(writer, value.productPromotionInfo)
        writer.name("PromotionGainValue")
        doubleAdapter.toJson(writer, value.promotionGainValue)
        writer.name("Id")
        // Id and Name use webUrlAdapter, the same delegate that reads them at indices 22 and 23.
        webUrlAdapter.toJson(writer, value.id)
        writer.name("Name")
        webUrlAdapter.toJson(writer, value.name)
        writer.name("PriceInfo")
        priceInfoAdapter.toJson(writer, value.priceInfo)
        writer.name("Producer")
        producerAdapter.toJson(writer, value.producer)
        writer.name("Category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("MainPhoto")
        mainPhotoAdapter.toJson(writer, value.mainPhoto)
        writer.name("ProductMarksExtended")
        productMarksExtendedAdapter.toJson(writer, value.productMarksExtended)
        writer.name("Movies")
        moviesAdapter.toJson(writer, value.movies)
        writer.name("Photos3D")
        photos3DAdapter.toJson(writer, value.photos3D)
        writer.name("CommentStatistics")
        commentStatisticsAdapter.toJson(writer, value.commentStatistics)
        writer.name("EnergyLabel")
        energyLabelAdapter.toJson(writer, value.energyLabel)
        writer.name("IsAvailableInDepartments")
        nullableBooleanAdapter.toJson(writer, value.isAvailableInDepartments)
        writer.name("ProductLimitation")
        productLimitationAdapter.toJson(writer, value.productLimitation)
        writer.name("MinPriceInfo")
        minPriceInfoAdapter.toJson(writer, value.minPriceInfo)
        writer.name("RentInfo")
        rentInfoAdapter.toJson(writer, value.rentInfo)
        writer.name("IsGiftCard")
        booleanAdapter.toJson(writer, value.isGiftCard)
        writer.name("FreeInstallment")
        booleanAdapter.toJson(writer, value.freeInstallment)
        writer.name("BuyBox")
        buyBoxAdapter.toJson(writer, value.buyBox)
        writer.name("ChargerInfo")
        chargerInfoAdapter.toJson(writer, value.chargerInfo)
        writer.name("IsSameDayDeliveryAvailable")
        nullableBooleanAdapter.toJson(writer, value.isSameDayDeliveryAvailable)
        writer.name("AllowedCreditLines")
        // AllowedCreditLines is always a non-null list on the model, because fromJson refuses to
        // build one without it.
        allowedCreditLinesAdapter.toJson(writer, value.allowedCreditLines)
        writer.name("Badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("AlternativeProductItems")
        alternativeProductItemsAdapter.toJson(writer, value.alternativeProductItems)
        writer.name("TradeInProduct")
        tradeInProductAdapter.toJson(writer, value.tradeInProduct)
        // Closes the object opened by beginObject above, returning the writer to its enclosing
        // context, just as endObject does in fromJson.
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(ProductDetails). The template around a literal
     * yields the same text as writing the string directly.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ProductDetails"})"
    }
}
