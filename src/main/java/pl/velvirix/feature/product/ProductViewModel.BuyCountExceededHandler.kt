/*
 * Turns a buy-count-exceeded exception into a limit dialog effect on the view model, carrying the
 * exception's limit type and limit count.
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.product.common.ProductBuyCountExceededException

internal class BuyCountExceededHandler(private val model: ProductViewModel) {

    fun onBuyCountExceeded(exception: ProductBuyCountExceededException) {
        model.effectState.value = ShowProductBuyCountLimitDialog(
            type = exception.limitType,
            buyCount = exception.buyCountLimit
        )
    }
}
