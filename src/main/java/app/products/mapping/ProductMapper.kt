/*
 * Converts service-layer product models into UI card models and filter models. For a Product, each
 * card field is taken from the alternative item matching selectedVariantId when there is one, and
 * from the base product otherwise. Prices go through OmnibusPricesFactory and PriceFormatter. When
 * asked, buildAlternativeVariants adds variant groups with price differences, using the min/max
 * price helpers and allAlternativeProducts. A ContentZoneProduct gets a simpler card with no
 * variants, marks or badges. The filter functions map each list of a query result to its filter
 * counterpart, treating null lists as empty.
 */
package app.products.mapping

import app.display.PriceFormatter
import java.text.DecimalFormat
import kotlin.math.abs
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_service.model.AlternativeSpecificationGroup
import pl.velvirix.lib_service.model.AvailabilityDateResult
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.BadgeResult
import pl.velvirix.lib_service.model.CategoryHeader
import pl.velvirix.lib_service.model.CategoryResult
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_service.model.DepartmentResult
import pl.velvirix.lib_service.model.Feature
import pl.velvirix.lib_service.model.FeatureType
import pl.velvirix.lib_service.model.GroupResult
import pl.velvirix.lib_service.model.MarkResult
import pl.velvirix.lib_service.model.ProducerResult
import pl.velvirix.lib_service.model.Product
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.extensions.getFirstMarkTextFromMarks
import pl.velvirix.lib_ui_common.extensions.toProductBadges
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.products.model.FilterAvailabilityDate
import pl.velvirix.lib_ui_common.products.model.FilterBadge
import pl.velvirix.lib_ui_common.products.model.FilterCategory
import pl.velvirix.lib_ui_common.products.model.FilterDepartment
import pl.velvirix.lib_ui_common.products.model.FilterFeature
import pl.velvirix.lib_ui_common.products.model.FilterFeatureType
import pl.velvirix.lib_ui_common.products.model.FilterFeatureValue
import pl.velvirix.lib_ui_common.products.model.FilterFeatureValueGroup
import pl.velvirix.lib_ui_common.products.model.FilterGroup
import pl.velvirix.lib_ui_common.products.model.FilterMark
import pl.velvirix.lib_ui_common.products.model.FilterProducer
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.lib_ui_common.util.smallUrl
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel

/**
 * Collects the product ids from every specification in every group into one flat list, removing
 * duplicates and keeping first-seen order; a null receiver gives an empty list. For example,
 * groups holding [a,b] and [b,c] give [a,b,c].
 */
fun List<AlternativeSpecificationGroup>?.allAlternativeProducts(): List<String> {
    return (this ?: emptyList())
        .flatMap { group ->
            group.alternativeSpecifications.flatMap { spec ->
                spec.allProducts
            }
        }
        .distinct()
}

/**
 * Builds one product card, either for the base product or for the alternative item chosen by
 * selectedVariantId; only omnibusPricesHelper and priceFormatter have no default.
 */
fun Product.toProductVariantCard(
    variantFeatures: List<String>? = null,
    productQuantityText: DeferrableString? = null,
    showMenuButton: Boolean = true,
    showAlternativeVariants: Boolean = false,
    ignoreDescription: Boolean = false,
    omnibusPricesHelper: OmnibusPricesFactory,
    selectedVariantId: String? = null,
    priceFormatter: PriceFormatter,
): ProductItem {
    // selectedItem is null when no variant is selected or no item matches. Each later
    // `selectedItem?.x ?: this.x` then falls back to the base product's value.
    val selectedItem = this.alternativeProductItems?.find { it.id.orEmpty() == selectedVariantId }

    // A selected item with a null status also falls back to the base product's status, because of
    // the elvis operator.
    val isAvailable = (selectedItem?.availabilityStatus ?: this.availabilityStatus) == AvailabilityStatus.AVAILABLE

    val isPriceVisible = selectedItem?.priceInfo?.isPriceVisible ?: this.priceInfo.isPriceVisible

    // The omnibus prices use the same selected-or-base sources as the rest of the card, so prices,
    // availability and name describe one product.
    val omnibusPrices = omnibusPricesHelper.createOmnibusPrices(
        productAvailable = isAvailable,
        productPromotionInfo = selectedItem?.promotionInfo ?: this.productPromotionInfo,
        productPriceInfo = selectedItem?.priceInfo ?: this.priceInfo,
        productPromotionGain = selectedItem?.promotionGainValue ?: this.promotionGainValue,
        priceFormatter = priceFormatter,
    )

    val sellPriceValue = omnibusPrices.sellPrice

    // The sell price is always formatted, with visibility passed to the formatter; the regular and
    // minimum prices below are simply null when prices are hidden.
    val sellPrice = priceFormatter.formatPrice(sellPriceValue, isPriceVisible)
    val regularPrice = if (!isPriceVisible) null else omnibusPrices.regularPrice?.let(priceFormatter::formatPrice)

    val price = if (!isPriceVisible) null else omnibusPrices.minPrice?.let(priceFormatter::formatPrice)
    val savePrice = if (isPriceVisible) omnibusPrices.regularSavePriceText else null

    val alternativeVariantsData = if (showAlternativeVariants) {
        buildAlternativeVariants(ignoreDescription, selectedVariantId, priceFormatter)
    } else {
        null
    }

    // Badges are keyed by product id. The base product is added first, then every alternative item
    // with a non-null id. An alternative item whose id equals the base id replaces the base entry,
    // and items with a null id are skipped.
    val promotionBadges = mutableMapOf(this.id to this.badges.orEmpty().toProductBadges(this.id))

    this.alternativeProductItems.orEmpty().forEach { alternativeProduct ->
        alternativeProduct.id?.let {
            promotionBadges[it] = alternativeProduct.badges.orEmpty().toProductBadges(it)
        }
    }

    // Formatted only when the resolved installment minimum is non-null; otherwise the card gets
    // null.
    val installmentMinimumText = selectedItem?.installmentMinimum.orDefault(this.installmentMinimum)?.let { priceFormatter.formatPrice(it) }

    // The tag repeats the resolved id, name and category with the raw sell and discounted numbers.
    // Its promotionBadges and allAlternativeProducts come from the base product even when a
    // variant is selected. campaignId and experienceId are always null on this path.
    return ProductItem(
        productId = selectedItem?.id.orDefault(this.id),
        photoUrl = (selectedItem?.mainPhoto ?: this.mainPhoto)?.let { it.urlTemplate?.let(::smallUrl) ?: it.thumbnailUrl },
        mark = selectedItem?.marks.orDefault(this.marks).getFirstMarkTextFromMarks(),
        promotionBadges = promotionBadges.toMap(),
        name = ProducerNameFormatter.formatFullProductName(
            producerId = selectedItem?.producer?.id.orDefault(this.producer.id),
            producerName = selectedItem?.producer?.name.orDefault(this.producer.name.orEmpty()),
            productName = selectedItem?.name.orDefault(this.name),
        ),
        rate = selectedItem?.commentsRating.orDefault(this.commentsRating),
        rateCount = selectedItem?.commentsCount.orDefault(this.commentsCount),
        features = selectedItem?.featureSummary.orDefault(this.featureSummary).orEmpty(),
        productQuantityText = productQuantityText,
        price = sellPrice,
        regularPrice = regularPrice,
        minPrice = price,
        savePrice = savePrice,
        availabilityText = if (isAvailable) null else resource(R.string.product_temporarily_unavailable),
        alternativeVariantsData = alternativeVariantsData,
        variantFeatures = variantFeatures,
        showMenuButton = showMenuButton,
        installmentMinimum = installmentMinimumText,
        tag = ProductsViewModel.ProductItemTag(
            productId = selectedItem?.id.orDefault(this.id),
            productCategory = selectedItem?.category.orDefault(this.category),
            productName = selectedItem?.name.orDefault(this.name),
            producerName = selectedItem?.producer?.name.orDefault(this.producer.name),
            sellPrice = sellPriceValue,
            discountedPrice = omnibusPrices.discountedPrice,
            isAvailable = isAvailable,
            allAlternativeProducts = this.alternativeProducts.allAlternativeProducts(),
            isGiftCard = selectedItem?.isGiftCard.orDefault(this.isGiftCard),
            campaignId = null,
            experienceId = null,
            promotionBadges = this.badges.orEmpty().mapNotNull { it.promoLabel },
            alternativeGroupId = selectedItem?.alternativeGroupId,
        ),
    )
}

/**
 * Builds the variant picker data. Only groups with at least one specification are kept, and each
 * specification becomes one item with a state and an optional price suffix.
 */
private fun Product.buildAlternativeVariants(
    ignoreDescription: Boolean,
    selectedVariantId: String?,
    priceFormatter: PriceFormatter,
): ProductItem.AlternativeVariantsData {
    val activeGroups = this.alternativeProducts.orEmpty()
        .filter { it.alternativeSpecifications.isNotEmpty() }

    val variantGroups = activeGroups.map { group ->
        val variants = group.alternativeSpecifications.map { spec ->
            val selectedItem = this.alternativeProductItems.orEmpty().find { it.id == selectedVariantId }
            // Exactly one kind of spec is marked: the spec of the selected variant or, when
            // nothing is selected, the spec of the base product itself.
            val isCurrentProduct = selectedVariantId != null && spec.productId == selectedVariantId
            val isDefaultProduct = selectedVariantId == null && spec.productId == this.id

            // The base product's option inherits the grayed-out flag of the selected variant within the same group
            val isAlternateProductSpecGrayedOut = if (spec.productId == this.id && selectedVariantId != null) {
                // This lookup finds the selected variant's spec in this same group; if that
                // variant has no spec here, the lookup is null and the flag is not raised.
                val alternateProductId = selectedVariantId
                val alternateProductSpec = group.alternativeSpecifications.find { it.productId == alternateProductId }
                alternateProductSpec?.grayedOutOption.booleanOrFalse()
            } else {
                false
            }

            // Order matters here: the Selected state is checked first, so a selected option is
            // never shown as needing other parameter changes even if it is grayed out.
            val spec1State = when {
                isCurrentProduct || isDefaultProduct -> XDProductVariant.Data.State.Selected
                spec.grayedOutOption || isAlternateProductSpecGrayedOut -> XDProductVariant.Data.State.AvailableWithOtherParameterChanges
                else -> XDProductVariant.Data.State.Available
            }

            // Price of this option relative to the variant currently shown
            val priceDifference = when {
                // The option points at another product. With no selection, the result is that
                // product's price minus the base price: base 100 and option 120 give +20. With a
                // selection, the selected option itself gives 0, and any other option gives its
                // price minus the selected item's price. A missing item price falls back to the
                // spec's gross price.
                spec.productId != this.id -> {
                    val specItem = this.alternativeProductItems.orEmpty().find { it.id == spec.productId }

                    if (selectedVariantId == null) {
                        specItem?.priceInfo?.price.orDefault(spec.productPrice.grossValue) - this.priceInfo.price
                    } else {
                        if (spec.productId == selectedVariantId) {
                            0.0
                        } else {
                            specItem?.priceInfo?.price.orDefault(spec.productPrice.grossValue) -
                                selectedItem?.priceInfo?.price.orDefault(spec.productPrice.grossValue)
                        }
                    }
                }
                // This is the base product's own option while a variant is selected, so the result
                // is base price minus selected price: base 100 and selected 130 give -30. With no
                // selection, the base option differs by 0.
                selectedVariantId != null -> this.priceInfo.price - selectedItem?.priceInfo?.price.orDefault(spec.productPrice.grossValue)
                else -> 0.0
            }

            // The absolute value is formatted because the sign is shown by picking the positive or
            // negative string resource below.
            val formattedPriceDiff = deferrableStringArg(priceFormatter.formatPrice(abs(priceDifference), true))

            val priceSuffixText = when {
                // No suffix appears for an exact zero difference or for the selected option; the
                // zero check is an exact Double comparison.
                priceDifference == 0.0 || spec1State == XDProductVariant.Data.State.Selected -> null
                priceDifference > 0 -> resource(R.string.product_variant_price_difference_positive, formattedPriceDiff)
                else -> resource(R.string.product_variant_price_difference_negative, formattedPriceDiff)
            }

            ProductVariantItem(
                name = spec.label,
                priceDifference = priceSuffixText,
                state = spec1State,
                mainProductId = this.id,
                variantProductId = spec.productId,
            )
        }

        // The group description is dropped when ignoreDescription is set.
        ProductVariantGroupItem(
            title = group.name,
            items = variants,
            description = if (ignoreDescription) null else group.description,
        )
    }

    // The count covers distinct product ids across all groups. The min and max are always
    // formatted as visible, whatever the product's isPriceVisible says.
    return ProductItem.AlternativeVariantsData(
        productVariantGroups = variantGroups,
        allAlternativeProductsCount = this.alternativeProducts.allAlternativeProducts().size,
        minVariantPrice = priceFormatter.formatPrice(minPriceWithinAllVariants(), true),
        maxVariantPrice = priceFormatter.formatPrice(maxPriceWithinAllVariants(), true),
    )
}

/**
 * Takes the largest of the base price and every spec gross price in every group. For example, base
 * 100 with specs 90 and 120 gives 120.
 */
fun Product.maxPriceWithinAllVariants(): Double {
    return (listOf(priceInfo.price) +
        (alternativeProducts.orEmpty()
            .flatMap { group -> group.alternativeSpecifications.map { it.productPrice.grossValue } })).maxOrNull() ?: 0.0
}

/**
 * The same candidate list as the maximum, so base 100 with specs 90 and 120 gives 90.
 */
fun Product.minPriceWithinAllVariants(): Double {
    return (listOf(priceInfo.price) +
        (alternativeProducts.orEmpty()
            .flatMap { group -> group.alternativeSpecifications.map { it.productPrice.grossValue } })).minOrNull() ?: 0.0
}

/**
 * Copies each listed field by name into a Product, which can then be passed to
 * toProductVariantCard.
 */
fun ProductDetails.toProduct() = Product(
    commentsRating = commentsRating,
    commentsCount = commentsCount,
    featureSummary = featureSummary,
    availabilityStatus = availabilityStatus,
    freeShipment = freeShipment,
    id = id,
    name = name,
    priceInfo = priceInfo,
    producer = producer,
    category = category,
    mainPhoto = mainPhoto,
    isEsd = isEsd,
    marks = marks,
    alternativeProducts = alternativeProducts,
    productPromotionInfo = productPromotionInfo,
    promotionGainValue = promotionGainValue,
    isGiftCard = isGiftCard,
    installmentMinimum = installmentMinimum,
    badges = badges,
    alternativeProductItems = alternativeProductItems,
)

/**
 * Content zone products have no alternative items, so there is no selection logic. Rating, marks,
 * badges and variants are left empty or null, and campaignId and experienceId are passed through
 * to the tag.
 */
fun ContentZoneProduct.toContentZoneCard(
    priceFormatter: PriceFormatter,
    variantFeatures: List<String>? = null,
    productQuantityText: DeferrableString? = null,
    showMenuButton: Boolean = true,
    campaignId: String? = null,
    experienceId: String? = null,
): ProductItem {
    val isAvailable = availabilityStatus == AvailabilityStatus.AVAILABLE
    val p = price
    // The raw sell number is stored in the tag, while its formatted form, with visibility passed
    // along, becomes the card price.
    val productSellPrice = p?.price.doubleOrZero()
    val sellPrice = priceFormatter.formatPrice(productSellPrice, isPriceVisible)
    // Despite its name, this value holds the formatted minPrice and fills the card's minPrice
    // slot; the card's regularPrice is always null here.
    val regularPrice = if (!isPriceVisible) null else p?.minPrice?.let { priceFormatter.formatPrice(it) }
    val saveValue = if (!isPriceVisible) null else p?.discount
    // Save text is produced only when prices are visible and both discount and minPrice are
    // non-null. For example, a discount of 15.0 is formatted and placed into the save_price
    // string.
    val savePrice = saveValue?.let { regularPrice?.run { resource(R.string.save_price, deferrableStringArg(priceFormatter.formatPrice(saveValue))) } }
    return ProductItem(
        productId = productId.toString(),
        photoUrl = mainPhoto?.let { it.urlTemplate?.let(::smallUrl) ?: it.thumbnailUrl },
        mark = null,
        promotionBadges = emptyMap(),
        name = ProducerNameFormatter.formatFullProductName(
            producerId = producer?.producerId?.toString(),
            producerName = producer?.producerName.orEmpty(),
            productName = productName.orEmpty(),
        ),
        rate = null,
        rateCount = commentsCount,
        features = emptyList(),
        productQuantityText = productQuantityText,
        price = sellPrice,
        regularPrice = null,
        minPrice = regularPrice,
        savePrice = savePrice,
        availabilityText = if (isAvailable) null else resource(R.string.product_temporarily_unavailable),
        alternativeVariantsData = null,
        variantFeatures = variantFeatures,
        showMenuButton = showMenuButton,
        tag = ProductsViewModel.ProductItemTag(
            productId = productId.toString(),
            productCategory = CategoryHeader(null, null, null, null, null, null),
            productName = productName.orEmpty(),
            producerName = producer?.producerName,
            sellPrice = productSellPrice,
            discountedPrice = p?.discount,
            isAvailable = isAvailable,
            allAlternativeProducts = emptyList(),
            isGiftCard = false,
            campaignId = campaignId,
            experienceId = experienceId,
            promotionBadges = emptyList(),
            alternativeGroupId = null,
        ),
    )
}

/**
 * Formats a number with at most two fraction digits, using the default locale's symbols. For
 * example, 3.0 gives "3" and 2.456 gives "2.46". Null or negative input gives an empty string.
 */
fun Double?.formatPrice(): String {
    val formatter = DecimalFormat("0.##")
    return if (this != null && this >= 0) formatter.format(this) else ""
}

/**
 * Each nullable result list is treated as empty before mapping, and totalCount is passed through
 * unchanged.
 */
fun ProductQueryResultProduct.toFiltersResult(): FiltersProductQueryResult {
    val features = features.orEmpty().map(Feature::toFilterFeature)
    val groups = groups.orEmpty().map(GroupResult::toFilterGroup)
    val producers = producers.orEmpty().map(ProducerResult::toFilterProducer)
    val departments = departments.orEmpty().map(DepartmentResult::toFilterDepartment)
    val marks = productMarks.orEmpty().map(MarkResult::toFilterMark)
    val availabilityDates = availabilityDates.orEmpty().map(AvailabilityDateResult::toFilterAvailabilityDate)
    val filterBadges = badges.orEmpty().map(BadgeResult::toFilterBadge)

    return FiltersProductQueryResult(
        features = features,
        groups = groups,
        producers = producers,
        departments = departments,
        productMarks = marks,
        availabilityDates = availabilityDates,
        badges = filterBadges,
        totalCount = totalCount,
    )
}

fun AvailabilityDateResult.toFilterAvailabilityDate(): FilterAvailabilityDate {
    return FilterAvailabilityDate(
        date = availabilityDate,
        name = availabilityDateText,
        count = count,
    )
}

/**
 * The badge id is converted to a string because the filter model holds string ids.
 */
fun BadgeResult.toFilterBadge(): FilterBadge {
    return FilterBadge(
        id = id.toString(),
        name = name,
        count = count,
    )
}

/**
 * Only one level of child categories is converted; each child gets an empty child list, so deeper
 * levels are dropped.
 */
fun CategoryResult.toFilterCategory(): FilterCategory {
    return FilterCategory(
        id = id,
        name = name,
        productCount = productCount,
        childCategories = childCategories.orEmpty().map {
            FilterCategory(
                id = it.id,
                name = it.name,
                productCount = it.productCount,
                childCategories = emptyList(),
            )
        },
    )
}

fun DepartmentResult.toFilterDepartment(): FilterDepartment {
    // The department id is converted to a string; name and productCount pass through unchanged.
    return FilterDepartment(id.toString(), name, productCount)
}

/**
 * Both NONE and UNKNOWN map to Unknown. Null ids become empty strings, and a null value-group
 * productCount becomes 0, while each value's productCount passes through unchanged.
 */
fun Feature.toFilterFeature(): FilterFeature {
    return FilterFeature(
        id = id.orEmpty(),
        fullName = fullName,
        type = when (type) {
            FeatureType.LIST -> FilterFeatureType.List
            FeatureType.RANGE -> FilterFeatureType.Range
            FeatureType.RANGELIST -> FilterFeatureType.RangeList
            FeatureType.UNKNOWN -> FilterFeatureType.Unknown
            FeatureType.NONE -> FilterFeatureType.Unknown
        },
        valueGroups = valueGroups.orEmpty().map {
            FilterFeatureValueGroup(
                id = it.id.orEmpty(),
                fullName = it.fullName,
                productCount = it.productCount ?: 0,
                values = it.values.orEmpty().map {
                    FilterFeatureValue(
                        id = it.id,
                        fullName = it.fullName,
                        productCount = it.productCount,
                    )
                },
            )
        },
        unitName = unitName.orEmpty(),
        description = description.orEmpty(),
    )
}

fun GroupResult.toFilterGroup(): FilterGroup {
    return FilterGroup(
        id = id,
        name = name,
        productCount = productCount,
        categories = categories.map(CategoryResult::toFilterCategory),
    )
}

fun MarkResult.toFilterMark(): FilterMark {
    return FilterMark(
        id = id,
        name = name,
        markCount = markCount,
    )
}

/**
 * The producer id is converted to a string to match the other filter ids.
 */
fun ProducerResult.toFilterProducer(): FilterProducer {
    return FilterProducer(
        name = name,
        id = id.toString(),
        productCount = productCount,
    )
}
