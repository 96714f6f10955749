/*
 * Serializable route type that carries the code shown when the sheet opens.
 */
package pl.velvirix.ui.feature.checkout.promo_code.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PromotionCodeRoute(val promotionCode: String)
