/*
 * Maps box models from the repository and service layers into UI state for the statistics panel
 * and the drawn-promotion cards. Both DrawnPromotion mappers format the old price from the omnibus
 * price when it is present and from the catalog price otherwise. They attach the lowest-price
 * suffix only in the omnibus case. Draw times are turned into minutes-ago text.
 */
package pl.velvirix.ui.feature.box.common

import app.display.PriceFormatter
import pl.velvirix.R
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.BoxLastRolledItem
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.box.common.composables.BoxStatisticsData
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion

/**
 * Copies the three counters field for field, with no formatting.
 */
fun BoxRepository.BoxStatistics.toBoxSummaryState(): BoxStatisticsData {
    return BoxStatisticsData(
        rollingCustomersCount = rollingCustomersCount,
        rolledLegendaryBoxItemsCount = rolledLegendaryBoxItemsCount,
        totalDiscountsSum = totalDiscountsSum
    )
}

/**
 * The variant comes from the item's rarity type here, while the last-rolled mapper takes it as an
 * argument. additionalRolledCount is always null for best-discount items, so no extra roll count
 * is shown.
 */
fun BoxRepository.BoxBestDiscountItem.toPromotionUi(
    priceFormatter: PriceFormatter
) = DrawnPromotion(
    photoUrl = photoUrl,
    name = productDisplayName,
    drawTime = DateTextFormatter.formatMinutesAgo(rolledDate),
    owner = customerName,
    boxPromotionGain = promotionGain.toBoxPromotionGain(),
    oldPrice = priceFormatter.formatPrice(omnibusPrice ?: catalogPrice),
    oldPriceSuffix = resource(R.string.box_recently_drawn_promotion_lowest_price_suffix).takeIf { omnibusPrice != null },
    boxPrice = boxPrice,
    boxPromotionVariant = boxRarity.boxRarityType.toPromotionVariant(),
    additionalRolledCount = null,
    drawnPromotionId = id
)

/**
 * Photo prefers url, then thumbnailUrl, and is null when there is no photo. additionalRolledCount
 * is set only for counts above zero.
 */
fun BoxLastRolledItem.toLastRolledUi(
    variant: BoxPromotionVariant,
    priceFormatter: PriceFormatter
) = DrawnPromotion(
    photoUrl = (item.photo?.let { it.url ?: it.thumbnailUrl }),
    name = item.name,
    drawTime = DateTextFormatter.formatMinutesAgo(rollDate),
    owner = customerName,
    boxPromotionGain = promotionGain.toBoxPromotionGain(),
    oldPrice = priceFormatter.formatPrice(omnibusPrice ?: item.catalogPrice),
    oldPriceSuffix = resource(R.string.box_recently_drawn_promotion_lowest_price_suffix).takeIf { omnibusPrice != null },
    boxPrice = boxPrice,
    additionalRolledCount = additionalRolledCount.takeIf { it > 0 },
    drawnPromotionId = item.id,
    boxPromotionVariant = variant
)
