/*
 * Accepts a product when its price, converted to Float, lies within optional bounds, and a null
 * bound leaves that side open.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.PromotionProduct

internal class PriceRangeFilter(
    private val minPrice: Float?,
    private val maxPrice: Float?
) : (PromotionProduct) -> Boolean {
    override fun invoke(product: PromotionProduct): Boolean = isInPriceRange(product)

    private fun isInPriceRange(product: PromotionProduct): Boolean {
        val price = product.price.toFloat()
        // The negated comparisons make both ends inclusive. With bounds 10 and 20, a price of 20
        // passes and 20.5 fails.
        return (minPrice == null || !(price < minPrice)) &&
            (maxPrice == null || !(price > maxPrice))
    }
}
