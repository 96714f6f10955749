/*
 * Fetches box prices for its fixed productId through ProductViewModel when invoked.
 */
package pl.velvirix.feature.product

class BoxPricesRefresher(
    private val productViewModel: ProductViewModel,
    private val productId: String,
) {
    suspend operator fun invoke() = productViewModel.fetchBoxPrices(productId)
}
