/*
 * Turns product domain data (details, hot shot, box rolled item, badges, comments and recommended
 * products) into the UI item models of the product screen. The class holds no state, and each
 * build method stands alone, so callers can invoke any subset in any order. buildProductInfo and
 * buildVariants both ask OmnibusPricesFactory for prices using the same availability rule, and
 * each variant's price difference is measured against the main product's sell price. Breadcrumbs
 * come from recursive companion helpers that walk the category header chain, after which the last
 * breadcrumb is marked. The private companion extensions convert service models into
 * recommendation rows.
 */
package app.product

import app.delivery.DateFormats
import app.display.PriceFormatter
import app.hotshot.ProgressData
import ui.product.PhotoWithOverlay
import ui.product.ProductBannerItemTag
import ui.product.ProductRecommendationsProductItemTag
import app.text.COLON
import java.net.URL
import kotlin.math.abs
import pl.velvirix.feature.product.ProductViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.*
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.model.BadgeVariant
import pl.velvirix.lib_service.model.*
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.product_variants.ItemStateComparator
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.lib_ui_common.extensions.getFirstMarkTextFromMarks
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDBreadcrumbs
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.resources.findIcon

class ProductStateMapper {

    /**
     * Returns null when alternativeProducts is null or empty. It also returns an item with no
     * groups when every alternative has an empty specification list, because those alternatives
     * are filtered out first. Within each group, items are sorted with ItemStateComparator after
     * mapping.
     */
    internal fun buildVariants(
        productDetails: ProductDetails,
        omnibusPricesHelper: OmnibusPricesFactory,
        hotShot: HotShot?,
        boxRolledItem: BoxRepository.DetailedRolledItem?,
        priceFormatter: PriceFormatter,
    ): ProductAlternativeVariantsItem? {
        val variants = productDetails.alternativeProducts

        val availabilityStatus = productDetails.onlineAvailability.availabilityCode
        // The main product's prices are computed before the null check, so this call runs even
        // when the method returns null. Availability is false only for the two listed codes; any
        // other code, including an unknown one, counts as available.
        val omnibusPrices =
            omnibusPricesHelper.createOmnibusPrices(
                productAvailable = availabilityStatus != "unavailable" && availabilityStatus != "temporary_unavailable",
                hotShot = hotShot,
                boxPromotion = boxRolledItem,
                productPromotionInfo = productDetails.productPromotionInfo,
                productPriceInfo = productDetails.priceInfo,
                productPromotionGain = productDetails.promotionGainValue,
                priceFormatter = priceFormatter,
            )

        return if (variants.isNullOrEmpty()) {
            null
        } else {
            ProductAlternativeVariantsItem(
                variantGroups = variants.filterNot { it.alternativeSpecifications.isEmpty() }.map { alternative ->
                    ProductVariantGroupItem(
                        title = alternative.name,
                        description = alternative.description,
                        items = alternative.alternativeSpecifications
                            .map { specification ->
                                val state = if (specification.allProducts.contains(productDetails.id)) {
                                    XDProductVariant.Data.State.Selected
                                } else {
                                    if (specification.grayedOutOption) {
                                        XDProductVariant.Data.State.AvailableWithOtherParameterChanges
                                    } else {
                                        XDProductVariant.Data.State.Available
                                    }
                                }

                                // A rolled box item applies only to the variant whose product it
                                // was rolled for, and only while its sale status is Buyable.
                                val rolledItem = boxRolledItem?.takeIf { it.productId == specification.productId }
                                // Variant prices are built as available, with no hot shot, product
                                // promotion info or promotion gain, so only the specification's
                                // price info and a matching box item feed in.
                                val variantOmnibusPrices =
                                    omnibusPricesHelper.createOmnibusPrices(
                                        productAvailable = true,
                                        hotShot = null,
                                        boxPromotion = rolledItem?.takeIf { it.saleStatus == SaleStatus.Buyable },
                                        productPromotionInfo = null,
                                        productPriceInfo = specification.priceInfo,
                                        productPromotionGain = null,
                                        priceFormatter = priceFormatter,
                                    )
                                // Example: a variant sell price of 120.0 against a current price
                                // of 100.0 gives 20.0 and the "higher" string. A price of 80.0
                                // gives -20.0, which abs turns into a formatted 20 for the "lower"
                                // string.
                                val priceDifference = variantOmnibusPrices.sellPrice - omnibusPrices.sellPrice
                                val formattedPriceDifference =
                                    deferrableStringArg(
                                        priceFormatter.formatPrice(
                                            price = abs(priceDifference),
                                        ),
                                    )
                                ProductVariantItem(
                                    name = specification.label,
                                    priceDifference = when {
                                        // The exact 0.0 test compares doubles, and the selected
                                        // variant never shows a difference even when the values
                                        // differ.
                                        priceDifference == 0.0 || state == XDProductVariant.Data.State.Selected -> null
                                        priceDifference > 0 -> resource(R.string.product_variant_price_higher, formattedPriceDifference)
                                        else -> resource(R.string.product_variant_price_lower, formattedPriceDifference)
                                    },
                                    state = state,
                                    mainProductId = productDetails.id,
                                    variantProductId = specification.productId,
                                )
                            }
                            .sortedWith(ItemStateComparator),
                    )
                },
            )
        }
    }

    /**
     * Banner order and index follow the input list. The "show all promotions" button appears only
     * when there are at least two badges, and an empty list gives null.
     */
    fun buildBadges(
        badgeDataList: List<ContentRepository.BadgeData>,
    ): ProductBannersItem? {
        if (badgeDataList.isEmpty()) return null
        return ProductBannersItem(
            banners = mutableListOf<ProductBannersItem.ProductBanner>().apply {
                for ((index, badge) in badgeDataList.withIndex()) {
                    this += ProductBannersItem.ProductBanner(
                        title = badge.title,
                        photoUrl = badge.imageUrl,
                        subtitle = badge.subtitle,
                        index = index,
                        tag = ProductBannerItemTag(bannerId = badge.id, bannerType = BannerType.MobileProductPage),
                    )
                }
            },
            showAllPromotionsButton = badgeDataList.size > 1,
        )
    }

    /**
     * Category path elements are appended only when walking parentCategory links reaches a header
     * with a parent group. Otherwise the start elements are used alone, and in both cases the last
     * one is marked.
     */
    fun buildCategoryTree(
        categoryTreeStartElements: List<XDBreadcrumbs.XDBreadcrumb>,
        productDetails: ProductDetails,
    ): BreadcrumbsItem {
        val elements = if (productDetails.category.hasGroupHeader()) {
            categoryTreeStartElements.appendCategoryPath(productDetails.category)
        } else {
            categoryTreeStartElements
        }

        return BreadcrumbsItem(breadcrumbs = elements.markLastBreadcrumb())
    }

    fun buildFeaturedComments(
        productDetails: ProductDetails,
        featuredComments: List<ProductComment>,
        isHotShot: Boolean,
    ): ProductCommentsItem? {
        // The section is hidden only for a hot shot with zero comments. In every other case an
        // item is built, even when featuredComments is empty.
        return if (isHotShot && productDetails.commentsCount == 0) {
            null
        } else {
            ProductCommentsItem(
                allCommentsRating = productDetails.commentsRating,
                allCommentsCount = productDetails.commentsCount,
                featuredComments = mutableListOf<ProductCommentsItem.Comment>().apply {
                    for (comment in featuredComments) {
                        this += ProductCommentsItem.Comment(
                            commentId = comment.id,
                            rating = comment.ratingFivePoints?.toDouble() ?: 0.0,
                            userNameAndCreateTimeText = comment.authorName
                                .takeIf { name -> name.isNotEmpty() }
                                ?.let { name ->
                                    resource(
                                        R.string.product_comment_author_date,
                                        stringArg(name),
                                        stringArg(DateFormats.dateTimeMinutes.format(comment.createTime)),
                                    )
                                }
                                ?: emptyDeferrableString(),
                            commentText = comment.body,
                        )
                    }
                }
            )
        }
    }

    /**
     * Null and empty descriptions both give null. The converter is called only for non-empty text,
     * and the product id is used as the tag.
     */
    fun buildDescription(
        productDetails: ProductDetails,
        descriptionHtmlConverter: (CharSequence) -> String,
    ): ProductDescriptionItem? {
        return productDetails
            .productDescription
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ProductDescriptionItem(
                    productDescriptionHtml = descriptionHtmlConverter(it),
                    tag = productDetails.id,
                )
            }
    }

    fun buildProductInfo(
        defaultPhotoUrl: String,
        hotShot: HotShot?,
        productDetails: ProductDetails,
        remainingTime: Long,
        boxPromotion: BoxRepository.DetailedRolledItem?,
        omnibusPricesHelper: OmnibusPricesFactory,
        badgeDataList: List<ContentRepository.BadgeData>,
        priceFormatter: PriceFormatter,
    ): ProductHeaderItem {
        // Photo order is the hot shot promotion photo first, if present, then the gallery photos.
        // 3D entries are inserted among them afterwards.
        val allPhotos: MutableList<String> = mutableListOf()

        val hotshotPhotoUrl = hotShot?.promotionPhoto?.url
        hotshotPhotoUrl?.let { allPhotos += it }

        // photos
        val photos = productDetails.photos
        // When the gallery is non-empty, photos with null URLs are skipped, and the last remaining
        // URL becomes highResPhotoUrl. If every URL is null, nothing is added and highResPhotoUrl
        // is null; the main photo is used only when the gallery list is null or empty.
        val highResPhotoUrl = if (!photos.isNullOrEmpty()) {
            photos
                .filter { it.url != null }
                .map { it.url!! }
                .also { allPhotos += it }
                .lastOrNull()
        } else {
            productDetails.mainPhoto
                ?.url
                ?.also { allPhotos += it }
        }

        val photosWithOverlay = allPhotos.map {
            PhotoWithOverlay(photoUrl = it)
        }.toMutableList()

        // Each 3D entry reuses the high-resolution gallery URL (empty when null) as its image and
        // carries its own URL in the tag. The insertion index is computed from the list's current
        // size, which grows with each insertion.
        productDetails.photos3D?.onEach { photo3D ->
            photosWithOverlay.add(
                index = photo3D.clampPosition(photosWithOverlay.size),
                element = PhotoWithOverlay(
                    photoUrl = highResPhotoUrl.orEmpty(),
                    overlayIcon = XDResources.Icon.Photo36032,
                    tag = photo3D.url,
                )
            )
        }

        // price
        val availabilityStatus = productDetails.onlineAvailability.availabilityCode
        // This uses the same availability rule as buildVariants, so the header price and the
        // variants' base price come from identical inputs for the same arguments.
        val omnibusPrices =
            omnibusPricesHelper.createOmnibusPrices(
                productAvailable = availabilityStatus != "unavailable" && availabilityStatus != "temporary_unavailable",
                hotShot = hotShot,
                boxPromotion = boxPromotion,
                productPromotionInfo = productDetails.productPromotionInfo,
                productPriceInfo = productDetails.priceInfo,
                productPromotionGain = productDetails.promotionGainValue,
                priceFormatter = priceFormatter,
            )

        // A mark text is shown only when there is no hot shot.
        val promotionTimeLeft: DeferrableString? =
            productDetails.marks.getFirstMarkTextFromMarks().takeIf { hotShot == null }

        // save data and hotshot data; the hotshot banner reuses the save data
        val omnibusPriceData: ProductHeaderItem.SaveData?
        val hotShotData: ProductHeaderItem.HotShotData?
        if (boxPromotion != null && boxPromotion.boxPromotionGain != null) {
            val gain = boxPromotion.boxPromotionGain!!
            omnibusPriceData = ProductHeaderItem.SaveData(
                saveMoneyTitle = resource(R.string.product_save_label),
                saveMoneyPrice = gain
                    .toBoxPromotionGain()
                    .toDeferrableString(),
            )
            hotShotData = null
        } else if (hotShot != null) {
            omnibusPriceData = hotShot
                .promotionGainTextLines
                .takeIf {
                    // Hot shot save data needs exactly two text lines, the first used as the title
                    // and the second as the price. Any other count, or null, leaves save data
                    // null.
                    it?.size == 2
                }?.let {
                    ProductHeaderItem.SaveData(
                        saveMoneyTitle = it[0].toDeferrableString(),
                        saveMoneyPrice = it[1].toDeferrableString(),
                    )
                }
            // Example: 50 promotion units with 50 sold leaves 0, which is below 1, so the hot shot
            // is sold out. The hot shot banner receives the same SaveData object as the header.
            val isSoldOut = hotShot.promotionTotalCount - hotShot.saleCount < 1
            hotShotData = ProductHeaderItem.HotShotData(
                soldOut = isSoldOut,
                saveData = omnibusPriceData,
                remainingTime = remainingTime,
            )
        } else {
            omnibusPriceData = omnibusPrices.regularSavePriceValue?.let {
                ProductHeaderItem.SaveData(
                    saveMoneyTitle = resource(R.string.product_save_label),
                    saveMoneyPrice = priceFormatter.formatPrice(
                        price = it.toDouble(),
                    ),
                )
            }
            hotShotData = null
        }

        // promotion code
        val promotionCode = if (boxPromotion == null) {
            omnibusPrices.promotionCodeApplicable &&
                productDetails.productPromotionInfo?.code != null
        } else {
            false
        }

        // boxPromotion data
        val boxPromotionData: ProductHeaderItem.BoxPromotionData? =
            boxPromotion?.let { rolledItem ->
                ProductHeaderItem.BoxPromotionData(
                    boxPromotionVariant = rolledItem.boxRarity.boxRarityType.toPromotionVariant(),
                    boxMinSavePriceText = omnibusPrices.minSavePriceText,
                    boxRegularSavePriceText = omnibusPrices.regularSavePriceText,
                )
            }

        return ProductHeaderItem(
            productName = ProducerNameFormatter.formatFullProductName(
                producerId = productDetails.producer.id,
                producerName = productDetails.producer.name.orEmpty(),
                productName = productDetails.name,
            ),
            sellPrice = priceFormatter.formatPrice(
                price = omnibusPrices.sellPrice,
                isPriceVisible = productDetails.priceInfo.isPriceVisible,
            ),
            regularPrice = omnibusPrices.regularPrice.let {
                // The regular price is hidden whenever the product's price is not visible,
                // matching the visibility passed for the sell price.
                if (it != null && productDetails.priceInfo.isPriceVisible) {
                    priceFormatter.formatPrice(
                        price = it.toDouble(),
                    )
                } else {
                    null
                }
            },
            regularPriceSuffix = omnibusPrices.regularPriceSuffix,
            minPrice = omnibusPrices.minPrice?.let {
                priceFormatter.formatPrice(it.toDouble(), true)
            },
            photosWithOverlays = photosWithOverlay.ifEmpty {
                listOf(
                    PhotoWithOverlay(photoUrl = defaultPhotoUrl)
                )
            },
            commentsRating = productDetails.commentsRating,
            commentsCount = productDetails.commentsCount,
            productMark = promotionTimeLeft,
            hotShotData = hotShotData,
            boxPromotionData = boxPromotionData,
            saveData = omnibusPriceData,
            showProductPromotionInfo = promotionCode,
            energyLabelItem = productDetails.energyLabel?.let {
                EnergyLabelItem(
                    icon = energyLabelBadge(it),
                    tag = ProductViewModel.EnergyLabelTag(
                        energyLabelImageUrl = it.imageUrl,
                        energyLabelInfoUrl = it.infoSheetUrl,
                    )
                )
            },
            promotionBadges = badgeDataList
                .mapIndexed { index, badgeData ->
                    PromotionBadgeItem(
                        badgeId = badgeData.id,
                        label = badgeData.title,
                        productId = productDetails.id,
                        iconName = badgeData.icon.findIcon(XDResources.Icon.Tag20),
                        isHeroBadge = badgeData.variant == BadgeVariant.Hero && index == 0,
                        shouldAnimate = true,
                    )
                },
        )
    }

    /**
     * Returns null for a missing hot shot or when fewer than one unit is left. The remaining count
     * is promotionTotalCount minus saleCount, with a null hot shot counting as 0.
     */
    fun buildHotShotProgress(
        hotShot: HotShot?,
    ): ProgressData? {
        val leftSaleCount = (hotShot?.let { it.promotionTotalCount - it.saleCount } ?: 0)

        return if (hotShot != null && leftSaleCount >= 1) {
            // Example: 40 total and 10 sold gives 30 left and a progress of 1 - 10/40 = 0.75. The
            // toFloat is needed because integer division would give 0 and a progress of 1.
            ProgressData(
                leftSaleCount = leftSaleCount,
                sellCount = hotShot.saleCount,
                progressBarValue = 1 - (hotShot.saleCount / hotShot.promotionTotalCount.toFloat()),
            )
        } else {
            null
        }
    }

    fun buildRecommendations(
        productDetails: ProductDetails,
        recommendedProducts: List<ContentZoneProduct>,
    ): ProductRecommendationsItem? {
        val substituteProducts = productDetails.substituteProducts

        // Recommended products are used only when the product's availabilityStatus is AVAILABLE
        // and the list is non-empty. Otherwise non-empty substitutes are used, flagged false, and
        // if neither applies the result is null. An available product with no recommendations
        // therefore falls back to substitutes.
        return if (productDetails.isAvailable && recommendedProducts.isNotEmpty()) {
            ProductRecommendationsItem(true, recommendedProducts.toContentZoneItems())
        } else if (!substituteProducts.isNullOrEmpty()) {
            ProductRecommendationsItem(false, substituteProducts.toProductItems())
        } else {
            null
        }
    }

    fun buildHighlights(
        productDetails: ProductDetails,
    ): ProductSpecificationSummaryItem? {
        // Only summary lines containing the colon are kept, and at most the first four of those. A
        // null summary gives null, but a summary with no matching lines still gives an item with
        // an empty list.
        return productDetails.featureSummary
            ?.filter { it.contains(String.COLON) }
            ?.take(4)
            ?.run {
                ProductSpecificationSummaryItem(
                    specificationLines = this,
                    hasFeatures = !productDetails.features.isNullOrEmpty(),
                    tag = productDetails.id,
                )
            }
    }

    companion object {

        /**
         * The match is exact and case-sensitive on the seven single letters, so any other class
         * string maps to an empty image.
         */
        private fun energyLabelBadge(energyLabel: EnergyLabel): ImageSource {
            return when (energyLabel.energyClass) {
                "A" -> ImageSource.Resource(R.drawable.energy_class_a)
                "B" -> ImageSource.Resource(R.drawable.energy_class_b)
                "C" -> ImageSource.Resource(R.drawable.energy_class_c)
                "D" -> ImageSource.Resource(R.drawable.energy_class_d)
                "E" -> ImageSource.Resource(R.drawable.energy_class_e)
                "F" -> ImageSource.Resource(R.drawable.energy_class_f)
                "G" -> ImageSource.Resource(R.drawable.energy_class_g)
                else -> ImageSource.EmptySource
            }
        }

        /**
         * This reads availabilityStatus, which is a different field from the onlineAvailability
         * code used for the price availability rule.
         */
        private val ProductDetails.isAvailable: Boolean
            get() = availabilityStatus == AvailabilityStatus.AVAILABLE

        /**
         * Follows parentCategory links upward and returns true at the first header that has a
         * parent group. It returns false when the chain ends or the header is null.
         */
        private fun CategoryHeader?.hasGroupHeader(): Boolean {
            return when {
                this == null -> false
                parentGroup != null -> true
                parentCategory != null -> parentCategory.hasGroupHeader()
                else -> false
            }
        }

        // Prepends the parent path of the header before appending the header's own breadcrumb
        private fun List<XDBreadcrumbs.XDBreadcrumb>.appendCategoryPath(header: Any?): List<XDBreadcrumbs.XDBreadcrumb> {
            var result: List<XDBreadcrumbs.XDBreadcrumb> = this

            // Example: group G above category C1 above category C2. Starting from C2, the method
            // recurses into C1, then into G, which appends G. It then appends C1 with groupId
            // G.id, then C2 with a null groupId because C2 itself has no group, giving start + G,
            // C1, C2.
            if (header is CategoryHeader && header.parentCategory != null) {
                result = result.appendCategoryPath(header.parentCategory)
                result += XDBreadcrumbs.XDBreadcrumb(
                    name = header.namePlural ?: header.nameSingular ?: "",
                    tag = ProductViewModel.BreadcrumbTarget.Category(
                        categoryId = header.id,
                        groupId = header.parentGroup?.id,
                    )
                )
                return result
            }

            if (header is CategoryHeader && header.parentGroup != null) {
                result = result.appendCategoryPath(header.parentGroup)
                result += XDBreadcrumbs.XDBreadcrumb(
                    name = header.namePlural ?: header.nameSingular ?: "",
                    tag = ProductViewModel.BreadcrumbTarget.Category(
                        categoryId = header.id,
                        groupId = header.parentGroup?.id,
                    )
                )
                return result
            }

            // A root category adds only its own breadcrumb. The recursive call with null matches
            // no branch and returns the list unchanged.
            if (header is CategoryHeader && header.parentGroup == null && header.parentCategory == null) {
                result = result.appendCategoryPath(null)
                result += XDBreadcrumbs.XDBreadcrumb(
                    name = header.namePlural ?: header.nameSingular ?: "",
                    tag = ProductViewModel.BreadcrumbTarget.Category(
                        categoryId = header.id,
                        groupId = null,
                    )
                )
            }

            // A group header is appended only when its id is non-null, so a group without an id
            // adds nothing to the path.
            if (header is GroupHeader && header.id != null) {
                result = result.appendCategoryPath(null)
                result += XDBreadcrumbs.XDBreadcrumb(
                    name = header.name.orEmpty(),
                    tag = ProductViewModel.BreadcrumbTarget.Group(
                        id = header.id.orEmpty(),
                    )
                )
            }

            return result
        }

        /**
         * An empty list returns empty. The last element's tag must be a
         * ProductViewModel.BreadcrumbTarget, or the cast throws ClassCastException.
         */
        private fun List<XDBreadcrumbs.XDBreadcrumb>.markLastBreadcrumb(): List<XDBreadcrumbs.XDBreadcrumb> {
            return mutableListOf<XDBreadcrumbs.XDBreadcrumb>().apply {
                for ((i, breadcrumb) in this@markLastBreadcrumb.withIndex()) {
                    this += if (i == this@markLastBreadcrumb.size - 1) {
                        // apply runs markConsumed on the existing tag object and returns that same
                        // object, so the copied breadcrumb and the input breadcrumb share the
                        // marked tag.
                        breadcrumb.copy(
                            tag = (breadcrumb.tag as ProductViewModel.BreadcrumbTarget).apply {
                                markConsumed()
                            }
                        )
                    } else {
                        breadcrumb
                    }
                }
            }
        }

        /**
         * Builds substitute rows. URL(it) throws MalformedURLException for a malformed main photo
         * URL.
         */
        private fun List<Product>.toProductItems(): List<ProductRecommendationsItem.ProductData> {
            return map { product ->
                ProductRecommendationsItem.ProductData(
                    photo = product.mainPhoto?.url?.let { URL(it) },
                    price = product.priceInfo.price,
                    isPriceVisible = product.priceInfo.isPriceVisible,
                    name = ProducerNameFormatter.formatFullProductName(
                        producerId = product.producer.id,
                        producerName = product.producer.name.orEmpty(),
                        productName = product.name,
                    ),
                    tag = ProductRecommendationsProductItemTag(
                        categoryName = product.category.namePlural.orDefault(
                            product.category.nameSingular
                        ),
                        categoryId = product.category.id,
                        parentCategoryName = product.category.parentCategory?.run {
                            namePlural.orDefault(
                                nameSingular
                            )
                        },
                        parentCategoryId = product.category.parentCategory?.id,
                        groupName = product.category.parentCategory?.parentGroup?.name.orDefault(
                            product.category.parentGroup?.name
                        ),
                        groupId = product.category.parentCategory?.parentGroup?.id.orDefault(
                            product.category.parentGroup?.id
                        ),
                        id = product.id,
                        name = product.name,
                        producerName = product.producer.name
                    )
                )
            }
        }

        /**
         * Builds rows from content zone products, which carry no parent category or group data, so
         * those tag fields stay null.
         */
        private fun List<pl.velvirix.lib_service.model.ContentZoneProduct>.toContentZoneItems(): List<ProductRecommendationsItem.ProductData> {
            return map { product ->
                ProductRecommendationsItem.ProductData(
                    photo = product.mainPhoto?.url?.let { URL(it) },
                    price = product.price?.price ?: 0.0,
                    isPriceVisible = product.price?.price != null,
                    name = ProducerNameFormatter.formatFullProductName(
                        producerId = product.producer?.producerId?.toString(),
                        producerName = product.producer?.producerName.orEmpty(),
                        productName = product.productName.orEmpty(),
                    ),
                    tag = ProductRecommendationsProductItemTag(
                        categoryName = product.category?.categoryName,
                        categoryId = product.category?.categoryId?.toString(),
                        parentCategoryName = null,
                        parentCategoryId = null,
                        groupName = null,
                        groupId = null,
                        id = product.productId.toString(),
                        name = product.productName.orEmpty(),
                        producerName = product.producer?.producerName,
                    )
                )
            }
        }
    }
}
