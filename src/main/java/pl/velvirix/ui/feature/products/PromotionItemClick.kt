/*
 * Click handler that passes the promotion's start time, from the promotion captured at
 * construction, to the click callback.
 */
package pl.velvirix.ui.feature.products

import pl.velvirix.ui.feature.products.ProductsUiState.HeaderState.Promotion

internal class PromotionItemClick(
    private val onPromotionClick: (Any?) -> Unit,
    private val promotion: Promotion
) : () -> Unit {
    override fun invoke() {
        this.onPromotionClick.invoke(promotion.promotionStartTime)
    }
}
