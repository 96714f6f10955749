/*
 * Defines the sealed set of promo-code destinations, whose only case carries a promotion code
 * string.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface PromoCodeDestination : BatchEventsMarker {
    data class EnterPromotionCode(val promotionCode: String) : PromoCodeDestination
}
