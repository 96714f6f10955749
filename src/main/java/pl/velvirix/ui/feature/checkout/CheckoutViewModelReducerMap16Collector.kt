/*
 * Turns each removing-all-products command into one RemoveAllProductsResult change: the view
 * model's basket manager empties the basket, and the time repository is reset only after that
 * succeeds.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class CheckoutViewModelReducerMap16Collector<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: CheckoutViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast runs first, so a value of another type throws before the basket is touched.
        val command = value as Command.RemovingAllProducts
        var result = viewModel.basketManager.removeAllProducts()
        // On success the original result is passed on; a failure of the follow-up turns it into an error
        if (result is ResponseResult.Success) {
            // Only the reset is guarded, so an exception from removeAllProducts propagates out of
            // emit.
            try {
                viewModel.timeRepository.reset()
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }
        downstream.emit(
            Change.RemoveAllProductsResult(
                result = result,
            ),
        )
    }
}
