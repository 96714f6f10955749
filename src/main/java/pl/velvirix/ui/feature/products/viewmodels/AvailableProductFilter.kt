/*
 * Keeps only products whose id maps to an availability state that reports isAvailable, so an
 * instance can be passed anywhere a product predicate is expected.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct
import app.promotion.PromotionProductAvailabilityState

internal class AvailableProductFilter(
    private val availabilityMap: Map<String, PromotionProductAvailabilityState>
) : (PromotionProduct) -> Boolean {
    override fun invoke(product: PromotionProduct): Boolean = isAvailable(product)

    private fun isAvailable(product: PromotionProduct): Boolean {
        // An id that is absent from the map counts as unavailable.
        return availabilityMap[product.id]
            ?.isAvailable
            ?: false
    }
}
