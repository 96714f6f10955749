/*
 * Wraps the view model's product details loading as a suspending callable object.
 */
package pl.velvirix.feature.product.comments

internal class ProductDetailsLambda(
    private val viewModel: ProductCommentsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadProductDetails()
    }
}
