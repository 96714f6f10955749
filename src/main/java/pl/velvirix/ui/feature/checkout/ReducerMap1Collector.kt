/*
 * Turns each Init command into exactly one change: it fetches the basket and emits BasketUpdated
 * on success, or reports the failure to the error handler and emits a RecoverableError carrying a
 * snackbar.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class ReducerMap1Collector(private val downstream: kotlinx.coroutines.flow.FlowCollector<Any>, private val model: CheckoutViewModel) : kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any value that is not Init, so upstream must
        // deliver only Init commands.
        val command = value as CheckoutViewModel.Command.Init
        downstream.emit(run {
            val response = model.basketManager.getBasket()
            when (response) {
                is ResponseResult.Success -> CheckoutViewModel.Change.BasketUpdated(response.value)
                is ResponseResult.Failure -> {
                    model.errorHandler.handleError(response.exception)
                    CheckoutViewModel.Change.RecoverableError(response.exception.snackbarFromThrowable(action = pl.velvirix.ui.feature.checkout.InitChangesAction()))
                }
            }
        })
    }
}
