/*
 * Pure extension functions that convert box and promotion values between service models, UI
 * models, analytics names and badge rarities. None holds state, and each maps its input through a
 * when. Every match without an else branch must be exhaustive, so adding a constant on either side
 * stops compilation until it is mapped.
 */
package pl.velvirix.lib_ui_common.box

import pl.velvirix.lib_analytics.model.AnalyticsBoxPromotionRarity
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_service.model.PromotionGain
import pl.velvirix.lib_service.model.PromotionGainType
import pl.velvirix.lib_service.model.SaleStatus
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.BoxVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.BoxBadge

/**
 * opened selects the Drawn screen name; for example, MegaBox with opened true gives
 * MegaBoxScreenDrawn.
 */
fun BoxVariant.toAnalyticsScreen(opened: Boolean) = when (this) {
    BoxVariant.Box -> if (opened) AnalyticsScreenName.BoxScreenDrawn else AnalyticsScreenName.BoxScreen
    BoxVariant.MegaBox -> if (opened) AnalyticsScreenName.MegaBoxScreenDrawn else AnalyticsScreenName.MegaBoxScreen
    BoxVariant.GigaBox -> if (opened) AnalyticsScreenName.GigaBoxScreenDrawn else AnalyticsScreenName.GigaBoxScreen
}

/**
 * Unknown has no promotion variant, and error throws IllegalStateException, so callers must filter
 * it out beforehand.
 */
fun BoxRarityType.toPromotionVariant() = when (this) {
    BoxRarityType.Standard -> BoxPromotionVariant.Standard
    BoxRarityType.Unique -> BoxPromotionVariant.Unique
    BoxRarityType.Legendary -> BoxPromotionVariant.Legendary
    BoxRarityType.Unknown -> error("Unknown rarity type: $this")
}

fun BoxPromotionVariant.toAnalyticsRarity() = when (this) {
    BoxPromotionVariant.Standard -> AnalyticsBoxPromotionRarity.Standard
    BoxPromotionVariant.Unique -> AnalyticsBoxPromotionRarity.Unique
    BoxPromotionVariant.Legendary -> AnalyticsBoxPromotionRarity.Legendary
}

fun BoxPromotionVariant.toBadgeRarity() = when (this) {
    BoxPromotionVariant.Standard -> BoxBadge.Rarity.Standard
    BoxPromotionVariant.Unique -> BoxBadge.Rarity.Unique
    BoxPromotionVariant.Legendary -> BoxBadge.Rarity.Legendary
}

/**
 * Box sizes map to the same three rarities as promotion variants: Box to Standard, MegaBox to
 * Unique and GigaBox to Legendary.
 */
fun BoxVariant.toBadgeRarity() = when (this) {
    BoxVariant.Box -> BoxBadge.Rarity.Standard
    BoxVariant.MegaBox -> BoxBadge.Rarity.Unique
    BoxVariant.GigaBox -> BoxBadge.Rarity.Legendary
}

/**
 * gainValue goes into the string resource unchanged; the unit or percent sign comes from the
 * resource.
 */
fun BoxPromotionGain.toDeferrableString(): DeferrableString {
    return when (gainType) {
        BoxPromotionGain.Type.Currency ->
            resource(R.string.box_promotion_gain_currency, stringArg(gainValue))

        BoxPromotionGain.Type.Percentage ->
            resource(R.string.box_promotion_gain_percentage, stringArg(gainValue))

    }
}

/**
 * One-to-one mapping, so every sale status has exactly one promotion status.
 */
fun SaleStatus.toPromotionStatus(): PromotionData.Status {
    return when (this) {
        SaleStatus.Buyable -> PromotionData.Status.Buyable
        SaleStatus.SoldOut -> PromotionData.Status.SoldOut
        SaleStatus.Bought -> PromotionData.Status.Bought
    }
}

/**
 * gainValue passes through unchanged; only the gain type is translated between the service and UI
 * enums.
 */
fun PromotionGain.toBoxPromotionGain(): BoxPromotionGain {
    return BoxPromotionGain(
        gainValue = gainValue,
        gainType = when (gainType) {
            PromotionGainType.Currency -> BoxPromotionGain.Type.Currency
            PromotionGainType.Percentage -> BoxPromotionGain.Type.Percentage
        }
    )
}

/**
 * Codes 1 to 3 select a variant, and any other number, such as 0, 4 or a negative, falls back to
 * Box instead of failing.
 */
fun Int.toBoxVariant(): BoxVariant {
    return when (this) {
        1 -> BoxVariant.Box
        2 -> BoxVariant.MegaBox
        3 -> BoxVariant.GigaBox
        else -> BoxVariant.Box
    }
}
