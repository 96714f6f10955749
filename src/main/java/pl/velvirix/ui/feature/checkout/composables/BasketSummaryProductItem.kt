/*
 * Pairs one main basket product with its child products, possibly none.
 */
package pl.velvirix.ui.feature.checkout.composables

data class BasketSummaryProductItem(
    val mainItem: BasketProductItem,
    val childItems: List<BasketProductItem>
)
