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

fun BoxRepository.BoxStatistics.toBoxSummaryState(): BoxStatisticsData {
    return BoxStatisticsData(
        rollingCustomersCount = rollingCustomersCountValue,
        legendaryBoxItemsCount = legendaryBoxItemsCount,
        totalDiscountsSum = totalDiscountsSumValue
    )
}

/**
 * The old price uses the omnibus price when there is one, else the catalog price. The "lowest
 * price" suffix appears only for the omnibus price. additionalRolledCount is always null here.
 */
fun BoxRepository.BoxBestDiscountItem.toPromotionUi(
    priceFormatter: PriceFormatter
) = DrawnPromotion(
    photoUrl = photoUrlValue,
    name = productDisplayNameValue,
    drawTime = DateTextFormatter.formatDeferred(rolledDateValue),
    username = customerNameValue,
    promotionGain = promotionGainValue.toBoxPromotionGain(),
    oldPrice = priceFormatter.format(omnibusPriceValue ?: catalogPriceValue),
    oldPriceSuffix = resource(R.string.box_recently_drawn_promotion_lowest_price_suffix).takeIf { omnibusPriceValue != null },
    newPrice = boxPriceValue,
    variant = boxRarityValue.type.toPromotionVariant(),
    additionalRolledCount = null,
    boxId = idValue
)

/**
 * Photo prefers ofOrNull, then hdOrNull, and is null when there is no photo. additionalRolledCount
 * is set only for counts above zero.
 */
fun BoxLastRolledItem.toLastRolledUi(
    variant: BoxPromotionVariant,
    priceFormatter: PriceFormatter
) = DrawnPromotion(
    photoUrl = (itemValue.photo?.let { it.ofOrNull ?: it.hdOrNull }),
    name = itemValue.name,
    drawTime = DateTextFormatter.formatDeferred(rollDateValue),
    username = customerNameValue,
    promotionGain = promotionGainValue.toBoxPromotionGain(),
    oldPrice = priceFormatter.format(omnibusPriceValue ?: itemValue.price),
    oldPriceSuffix = resource(R.string.box_recently_drawn_promotion_lowest_price_suffix).takeIf { omnibusPriceValue != null },
    newPrice = boxPriceValue,
    additionalRolledCount = rolledCount.takeIf { it > 0 },
    boxId = itemValue.id,
    variant = variant
)
