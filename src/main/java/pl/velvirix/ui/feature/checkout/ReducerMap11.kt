/*
 * For each RefreshBasketAndOpenIt command, force-fetches the basket through the view model's
 * basketManager, passes any failure to its errorHandler, and then emits an OpenStep change for the
 * Basket2 screen.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class ReducerMap11(
  private val flow: Flow<Command.RefreshBasketAndOpenIt>,
  private val model: CheckoutViewModel
) : Flow<Change> {
  override suspend fun collect(collector: FlowCollector<Change>) {
    flow.collect { command ->
      // A failed refresh is only reported; the basket step is opened either way
      when (val result = model.basketManager.fetchBasket(force = true).asResult()) {
        is ResponseResult.Failure -> try {
          // If the handler itself throws, that exception is caught below, so it does not escape
          // and the step change is still emitted.
          model.errorHandler.handle(result.error)
          successUnit()
        } catch (e: Exception) {
          ResponseResult.Failure(e)
        }
        is ResponseResult.Success -> ResponseResult.Success(result.data)
      }
      collector.emit(Change.OpenStep(CheckoutUiState.Screen.Basket2()))
    }
  }
}
