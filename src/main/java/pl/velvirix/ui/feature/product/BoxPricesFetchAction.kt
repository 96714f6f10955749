/*
 * Hands the stored product id to the view model's product id state on invoke.
 */
package pl.velvirix.ui.feature.product

internal class BoxPricesFetchAction(
    private val productId: String,
    private val viewModel: ProductViewModel
) {

    suspend fun invoke() {
        viewModel.setProductIdState(productId)
    }
}
