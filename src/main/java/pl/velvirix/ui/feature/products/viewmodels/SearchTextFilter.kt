/*
 * Matches a product whose name or category contains the query, ignoring case by lowercasing
 * everything with the default locale.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.util.Locale
import app.promotion.PromotionProduct

internal class SearchTextFilter(
    private val query: String
) : (PromotionProduct) -> Boolean {
    override fun invoke(product: PromotionProduct): Boolean = matchesSearch(product)

    private fun matchesSearch(product: PromotionProduct): Boolean {
        val productName = product.name.lowercase(Locale.getDefault())
        val categoryName = product.category.lowercase(Locale.getDefault())
        // The query is lowercased again on every call. An empty query matches every product,
        // because any string contains the empty string.
        val lowercaseQuery = query.lowercase(Locale.getDefault())
        return productName.contains(lowercaseQuery) ||
            categoryName.contains(lowercaseQuery)
    }
}
