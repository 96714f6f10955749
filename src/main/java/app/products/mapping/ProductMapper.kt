package app.products.mapping

import app.display.PriceFormatter
import java.text.DecimalFormat
import kotlin.math.abs
import pl.velvirix.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orFalse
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
 * Flattens every product id across all groups and specs, then drops duplicates, keeping first-seen
 * order. A product listed in several groups is counted once. A null receiver gives an empty list.
 */
fun List<AlternativeSpecificationGroup>?.allAlternativeProducts(): List<String> {
    return (this ?: emptyList())
        .flatMap { group ->
            group.alternativeSpecificationsList.flatMap { spec ->
                spec.allProductsList
            }
        }
        .distinct()
}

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
    // When selectedVariantId is null nothing matches, because ids are compared as non-null
    // strings. selectedItem then stays null and every value below falls back to the base product.
    val selectedItem = this.alternativeProductItemList?.find { it.id.orEmpty() == selectedVariantId }

    val isAvailable = (selectedItem?.availabilityStatus ?: this.availabilityStatusValue) == AvailabilityStatus.AVAILABLE

    val isPriceVisible = selectedItem?.priceInfo?.isPriceVisibleAlias ?: this.priceInfo.isPriceVisibleAlias

    val omnibusPrices = omnibusPricesHelper.createOmnibusPrices(
        isAvailable = isAvailable,
        promotionInfo = selectedItem?.promotionInfo ?: this.promotionInfo,
        priceInfo = selectedItem?.priceInfo ?: this.priceInfo,
        promotionGainValue = selectedItem?.promotionGainValue ?: this.promotionGainValue,
        priceFormatter = priceFormatter,
    )

    val sellPriceValue = omnibusPrices.sellPriceValue

    val sellPrice = priceFormatter.formatPrice(sellPriceValue, isPriceVisible)
    // Regular and minimum prices become null when prices are hidden, so the card shows no
    // strike-through or "from" price.
    val regularPrice = if (!isPriceVisible) null else omnibusPrices.regularPriceValue?.toDouble()?.let(priceFormatter::formatPrice)

    val price = if (!isPriceVisible) null else omnibusPrices.minPriceValue?.toDouble()?.let(priceFormatter::formatPrice)
    val savePrice = if (isPriceVisible) omnibusPrices.regularSavePriceTextValue else null

    val alternativeVariantsData = if (showAlternativeVariants) {
        buildAlternativeVariants(ignoreDescription, selectedVariantId, priceFormatter)
    } else {
        null
    }

    // Badges are keyed by product id, with the base product added first. An alternative without an
    // id is skipped. An alternative sharing the base id replaces the base entry.
    val promotionBadges = mutableMapOf(this.id to this.badgeList.orEmpty().toProductBadges(this.id))

    this.alternativeProductItemList.orEmpty().forEach { alternativeProduct ->
        alternativeProduct.id?.let {
            promotionBadges[it] = alternativeProduct.badges.orEmpty().toProductBadges(it)
        }
    }

    val installmentMinimumText = selectedItem?.installmentMinimum.orDefault(this.installmentMinimum)?.let { priceFormatter.formatPrice(it) }

    return ProductItem(
        productId = selectedItem?.id.orDefault(this.id),
        photoUrl = selectedItem?.mainPhoto?.resource
            ?: this.mainPhoto?.resource,
        mark = getFirstMarkTextFromMarks(selectedItem?.marks.orDefault(this.marks)),
        promotionBadges = promotionBadges.toMap(),
        name = ProducerNameFormatter.formatFullProductName(
            productProducerId = selectedItem?.producer?.identifier.orDefault(this.producer.identifier),
            productProducerName = selectedItem?.producer?.name.orDefault(this.producer.name.orEmpty()),
            productName = selectedItem?.name.orDefault(this.name),
        ),
        rate = selectedItem?.commentsRatingFivePoints.orDefault(this.commentsRatingFivePoints),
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
            productCategory = selectedItem?.category.orDefault(this.categoryValue),
            productName = selectedItem?.name.orDefault(this.name),
            producerName = selectedItem?.producer?.name.orDefault(this.producer.name),
            sellPrice = sellPriceValue,
            discountedPrice = omnibusPrices.discountedPriceValue,
            isAvailable = isAvailable,
            allAlternativeProducts = this.alternativeSpecificationGroups.allAlternativeProducts(),
            isGiftCard = selectedItem?.isGiftCard.orDefault(this.isGiftCard),
            campaignId = null,
            experienceId = null,
            promotionBadges = this.badgeList.orEmpty().mapNotNull { it.promoLabelValue },
            alternativeGroupId = selectedItem?.alternativeGroupId,
        ),
    )
}

private fun Product.buildAlternativeVariants(
    ignoreDescription: Boolean,
    selectedVariantId: String?,
    priceFormatter: PriceFormatter,
): ProductItem.ProductVariantsData {
    val activeGroups = this.alternativeSpecificationGroups.orEmpty()
        .filter { it.alternativeSpecificationsList.isNotEmpty() }

    val variantGroups = activeGroups.map { group ->
        val variants = group.alternativeSpecificationsList.map { spec ->
            val selectedItem = this.alternativeProductItemList.orEmpty().find { it.id == selectedVariantId }
            // At most one of these two can be true. isCurrentProduct needs a selected variant,
            // while isDefaultProduct needs none and marks the base product's own option.
            val isCurrentProduct = selectedVariantId != null && spec.productIdValue == selectedVariantId
            val isDefaultProduct = selectedVariantId == null && spec.productIdValue == this.id

            // The base product's option inherits the grayed-out flag of the selected variant within the same group
            val isAlternateProductSpecGrayedOut = if (spec.productIdValue == this.id && selectedVariantId != null) {
                val alternateProductId = selectedVariantId
                val alternateProductSpec = group.alternativeSpecificationsList.find { it.productIdValue == alternateProductId }
                alternateProductSpec?.isGrayedOutOption.orFalse()
            } else {
                false
            }

            // Selected is checked first, so a selected option is never shown as grayed out even if
            // the spec flags it.
            val spec1State = when {
                isCurrentProduct || isDefaultProduct -> XDProductVariant.Data.State.Selected
                spec.isGrayedOutOption || isAlternateProductSpecGrayedOut -> XDProductVariant.Data.State.AvailableWithOtherParameterChanges
                else -> XDProductVariant.Data.State.Available
            }

            // Price of this option relative to the variant currently shown
            val priceDifference = when {
                spec.productIdValue != this.id -> {
                    val specItem = this.alternativeProductItemList.orEmpty().find { it.id == spec.productIdValue }

                    if (selectedVariantId == null) {
                        // If the spec's product is missing from alternativeProductItemList, the
                        // spec's own listed price is used instead.
                        specItem?.priceInfo?.priceAlias.orDefault(spec.productPriceValue.value) - this.priceInfo.priceAlias
                    } else {
                        if (spec.productIdValue == selectedVariantId) {
                            0.0
                        } else {
                            // If the selected item cannot be found, the spec's own price is
                            // subtracted from itself, so the difference becomes 0 and no suffix is
                            // shown.
                            specItem?.priceInfo?.priceAlias.orDefault(spec.productPriceValue.value) -
                                selectedItem?.priceInfo?.priceAlias.orDefault(spec.productPriceValue.value)
                        }
                    }
                }
                selectedVariantId != null -> this.priceInfo.priceAlias - selectedItem?.priceInfo?.priceAlias.orDefault(spec.productPriceValue.value)
                else -> 0.0
            }

            // The absolute value is formatted because the sign is carried by choosing the positive
            // or negative string resource below.
            val formattedPriceDiff = deferrableStringArg(priceFormatter.formatPrice(abs(priceDifference), true))

            val priceSuffixText = when {
                // An unchanged price and the selected option both show no price suffix.
                priceDifference == 0.0 || spec1State == XDProductVariant.Data.State.Selected -> null
                priceDifference > 0 -> resource(R.string.product_variant_price_difference_positive, formattedPriceDiff)
                else -> resource(R.string.product_variant_price_difference_negative, formattedPriceDiff)
            }

            ProductVariantItem(
                text = spec.labelText,
                priceSuffixText = priceSuffixText,
                state = spec1State,
                originalId = this.id,
                newId = spec.productIdValue,
            )
        }

        ProductVariantGroupItem(
            title = group.name,
            variants = variants,
            description = if (ignoreDescription) null else group.descriptionText,
        )
    }

    // The min and max range covers the base price and every spec price, whether or not the spec's
    // group was kept in activeGroups.
    return ProductItem.ProductVariantsData(
        groups = variantGroups,
        count = this.alternativeSpecificationGroups.allAlternativeProducts().size,
        minPrice = priceFormatter.formatPrice(minPriceWithinAllVariants(), true),
        maxPrice = priceFormatter.formatPrice(maxPriceWithinAllVariants(), true),
    )
}

fun Product.maxPriceWithinAllVariants(): Double {
    // The base price is always in the list, so the maximum is taken over at least one value.
    return (listOf(priceInfo.priceAlias) +
        (alternativeSpecificationGroups.orEmpty()
            .flatMap { group -> group.alternativeSpecificationsList.map { it.productPriceValue.value } })).maxOrNull() ?: 0.0
}

fun Product.minPriceWithinAllVariants(): Double {
    // The base price is always in the list, so the minimum is taken over at least one value.
    return (listOf(priceInfo.priceAlias) +
        (alternativeSpecificationGroups.orEmpty()
            .flatMap { group -> group.alternativeSpecificationsList.map { it.productPriceValue.value } })).minOrNull() ?: 0.0
}

/**
 * Converts detail data into the list-level Product shape so detail and listing screens can share
 * toProductVariantCard.
 */
fun ProductDetails.toProduct() = Product(
    commentsRating = commentsRatingAlias,
    commentsCount = commentsCountAlias,
    featureSummary = featureSummaryAlias,
    availabilityStatus = availabilityStatus,
    freeShipment = freeShipmentAlias,
    id = id,
    name = nameAlias,
    priceInfo = priceInfoAlias,
    producer = producerAlias,
    category = category,
    mainPhoto = mainPhoto,
    isEsd = isEsd,
    marks = marksAlias,
    alternativeProducts = alternativeProductsAlias,
    productPromotionInfo = promotionInfo,
    promotionGainValue = promotionGainValue,
    isGiftCard = isGiftCardAlias,
    installmentMinimum = installmentMinimumAlias,
    badges = badgesAlias,
    alternativeProductItems = alternativeProductItemsAlias,
)

/**
 * Content-zone cards carry no rating, features, badges, mark or variants. The tag gets an all-null
 * category header and the campaign and experience ids passed in.
 */
fun ContentZoneProduct.toContentZoneCard(
    priceFormatter: PriceFormatter,
    variantFeatures: List<String>? = null,
    productQuantityText: DeferrableString? = null,
    showMenuButton: Boolean = true,
    campaignId: String? = null,
    experienceId: String? = null,
): ProductItem {
    val isAvailable = availabilityStatusValue == AvailabilityStatus.AVAILABLE
    val p = priceValue
    // A missing price is treated as 0.0 so the sell price and the tag always have a number.
    val productSellPrice = doubleOrZero(p?.priceValue)
    val sellPrice = priceFormatter.formatPrice(productSellPrice, isPriceVisible)
    // Despite its name, this value holds the formatted minimum price and is passed as minPrice.
    // regularPrice on the card is always null here.
    val regularPrice = if (!isPriceVisible) null else p?.minPriceValue?.let(priceFormatter::formatPrice)
    val saveValue = if (!isPriceVisible) null else p?.discountValue
    // Save text appears only when prices are visible and both a discount and a minimum price
    // exist. If either is null, savePrice is null.
    val savePrice = saveValue?.let { regularPrice?.run { resource(R.string.save_price, deferrableStringArg(priceFormatter.formatPrice(saveValue.toDouble(), isDiscount = true))) } }
    return ProductItem(
        productId = productIdValue.toString(),
        photoUrl = mainPhotoValue?.smallThumbUrlValue?.smallUrl(),
        mark = null,
        promotionBadges = emptyMap(),
        name = ProducerNameFormatter.formatFullProductName(
            productProducerId = producerValue?.producerIdValue.toString(),
            productProducerName = producerValue?.producerNameValue.orEmpty(),
            productName = productNameValue.orEmpty(),
        ),
        rate = null,
        rateCount = commentsCountValue,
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
            productId = productIdValue.toString(),
            productCategory = CategoryHeader(null, null, null, null, null, null),
            productName = productNameValue.orEmpty(),
            producerName = producerValue?.producerNameValue,
            sellPrice = productSellPrice,
            discountedPrice = p?.discountValue,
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
 * Formats with at most two decimals, drops trailing zeros and uses no grouping. For example, 12.0
 * gives "12", 12.5 gives "12.5" and 3.456 gives "3.46". The decimal separator follows the default
 * locale. Null or negative input gives an empty string.
 */
fun Double?.formatPrice(): String {
    val formatter = DecimalFormat("0.##")
    return if (this != null && this >= 0) formatter.format(this) else ""
}

/**
 * Each absent list in the query result becomes an empty list, so the filter result never holds
 * null collections.
 */
fun ProductQueryResultProduct.toFiltersResult(): FiltersProductQueryResult {
    val features = featuresValue.orEmpty().map(Feature::toFilterFeature)
    val groups = groupsValue.orEmpty().map(GroupResult::toFilterGroup)
    val producers = producersValue.orEmpty().map(ProducerResult::toFilterProducer)
    val departments = departmentsValue.orEmpty().map(DepartmentResult::toFilterDepartment)
    val marks = productMarksValue.orEmpty().map(MarkResult::toFilterMark)
    val availabilityDates = availabilityDatesValue.orEmpty().map(AvailabilityDateResult::toFilterAvailabilityDate)
    val filterBadges = badgesValue.orEmpty().map(BadgeResult::toFilterBadge)

    return FiltersProductQueryResult(
        features = features,
        groups = groups,
        producers = producers,
        departments = departments,
        productMarks = marks,
        availabilityDates = availabilityDates,
        badges = filterBadges,
        totalProducts = totalCountValue,
    )
}

fun AvailabilityDateResult.toFilterAvailabilityDate(): FilterAvailabilityDate {
    return FilterAvailabilityDate(
        availabilityDate = availabilityDate,
        availabilityDateText = availabilityDateText,
        count = count,
    )
}

fun BadgeResult.toFilterBadge(): FilterBadge {
    return FilterBadge(
        id = idValue.toString(),
        name = nameValue,
        productCount = countValue,
    )
}

/**
 * Only two levels are mapped. Children get an empty categories list, so any deeper nesting is not
 * carried over.
 */
fun CategoryResult.toFilterCategory(): FilterCategory {
    return FilterCategory(
        id = id2,
        name = name,
        productCount = productCount2,
        categories = childCategories2.orEmpty().map {
            FilterCategory(
                id = it.id2,
                name = it.name,
                productCount = it.productCount2,
                categories = emptyList(),
            )
        },
    )
}

fun DepartmentResult.toFilterDepartment(): FilterDepartment {
    // The numeric id is turned into a string to match the other filter models, which use string
    // ids.
    return FilterDepartment(id.toString(), name, productCount)
}

fun Feature.toFilterFeature(): FilterFeature {
    return FilterFeature(
        id = idAlt.orEmpty(),
        name = fullNameAlt,
        type = when (typeAlt) {
            FeatureType.LIST -> FilterFeatureType.List
            FeatureType.RANGE -> FilterFeatureType.Range
            FeatureType.RANGELIST -> FilterFeatureType.RangeList
            FeatureType.UNKNOWN -> FilterFeatureType.Unknown
            FeatureType.NONE -> FilterFeatureType.Unknown
        },
        valueGroups = valueGroupsAlt.orEmpty().map {
            FilterFeatureValueGroup(
                id = it.idAlt.orEmpty(),
                name = it.fullNameAlt,
                productCount = it.productCountAlt ?: 0,
                values = it.valuesAlt.orEmpty().map {
                    // In this inner lambda, `it` is the feature value, not the enclosing value
                    // group.
                    FilterFeatureValue(
                        id = it.idAlt,
                        name = it.fullNameAlt,
                        productCount = it.productCountAlt,
                    )
                },
            )
        },
        unitName = unitNameAlt.orEmpty(),
        description = descriptionAlt.orEmpty(),
    )
}

fun GroupResult.toFilterGroup(): FilterGroup {
    return FilterGroup(
        id = idValue,
        name = name,
        productCount = productTotal,
        categories = categoryList.map(CategoryResult::toFilterCategory),
    )
}

fun MarkResult.toFilterMark(): FilterMark {
    return FilterMark(
        id = resultIdentity,
        name = resultNameValue,
        productCount = markCountValue,
    )
}

fun ProducerResult.toFilterProducer(): FilterProducer {
    return FilterProducer(
        name = producerName,
        id = producerId.toString(),
        productCount = productCount,
    )
}
