/*
 * Pairs one availability flag with a list of nested product entries.
 */
package pl.velvirix.feature.product.common.composables

import java.net.URL

data class ProductRecommendationsItem(
    val productAvailable: Boolean,
    val products: List<ProductData>,
) {
    /**
     * The photo may be null, and the untyped tag defaults to null.
     */
    data class ProductData(
        val photo: URL?,
        val name: String,
        val price: Double,
        val isPriceVisible: Boolean,
        val tag: Any? = null,
    )
}
