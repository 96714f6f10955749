/*
 * Serializable route whose fields become the addition destination's arguments; ProductInfo relies
 * on a custom nav type.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo

@Serializable
internal data class AdditionRoute(
    val additionId: String,
    val selectedOptionId: String?,
    val productInfo: ProductInfo,
)
