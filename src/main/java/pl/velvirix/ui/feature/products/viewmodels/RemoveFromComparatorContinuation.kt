/*
 * Suspendable action that asks the view model to remove the tag's product id from the comparator.
 */
package pl.velvirix.ui.feature.products.viewmodels

class RemoveFromComparatorContinuation(
    private val model: ProductsViewModel,
    private val tag: ProductsViewModel.ProductItemTag,
) {
    suspend operator fun invoke() {
        model.removeFromComparator(tag.productId)
    }
}
