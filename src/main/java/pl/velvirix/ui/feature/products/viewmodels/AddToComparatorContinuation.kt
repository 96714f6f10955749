/*
 * Suspendable action that hands its stored product tag to the view model's forwardTag when
 * invoked.
 */
package pl.velvirix.ui.feature.products.viewmodels

class AddToComparatorContinuation(
    private val model: ProductsViewModel,
    private val tag: ProductsViewModel.ProductItemTag,
) {
    suspend operator fun invoke() {
        model.forwardTag(tag)
    }
}
