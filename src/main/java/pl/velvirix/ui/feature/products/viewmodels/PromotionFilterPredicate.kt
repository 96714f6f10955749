/*
 * Matches a product when any of its filter value pairs carries this filter's id together with a
 * value that appears in promotionIds.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter
import app.promotion.PromotionProduct

internal class PromotionFilterPredicate(
    private val promotionIds: List<Int>,
    private val filter: PromotionFilter
) : (PromotionProduct) -> Boolean {
    override fun invoke(product: PromotionProduct): Boolean = matchesPromotion(product)

    private fun matchesPromotion(product: PromotionProduct): Boolean {
        // An empty promotionIds list, or a product with no pair for the filter id, yields false.
        return product.filterValues
            .filter { it.first == filter.id }
            .map { it.second }
            .any { promotionIds.contains(it) }
    }
}
