/*
 * Holds a nullable promo code, an enabled flag and an optional untyped tag.
 */
package pl.velvirix.ui.feature.checkout.composables

data class PromoCodeItem(
    val promoCode: String?,
    val enabled: Boolean,
    val tag: Any? = null
)
