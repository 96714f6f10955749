/*
 * Declares one callback that receives the PromoCodeItem when the promo code changes.
 */
package pl.velvirix.ui.feature.checkout.composables

object PromoCodeListeners {
    interface PromoCodeListener {
        fun onPromoCodeChanged(promoCode: PromoCodeItem)
    }
}
