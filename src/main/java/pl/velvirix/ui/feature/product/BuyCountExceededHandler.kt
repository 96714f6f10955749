/*
 * Shows the buy-count limit dialog after a ProductBuyCountExceededException by replacing the view
 * model's viewState with a dialog action that carries the exception's limit type and limit.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.product.common.ProductBuyCountExceededException

class BuyCountExceededHandler(private val model: ProductViewModel) : (ProductBuyCountExceededException) -> Unit {
    override fun invoke(exception: ProductBuyCountExceededException) = onBuyCountExceeded(exception)

    fun onBuyCountExceeded(exception: ProductBuyCountExceededException) {
        model.run {
            viewState.update {
                ProductViewModel.ProductAction.ShowProductBuyCountLimitDialog(
                    exception.limitType,
                    exception.limit
                )
            }
        }
    }
}
