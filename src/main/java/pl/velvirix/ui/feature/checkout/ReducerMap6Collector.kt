/*
 * Handles each open-summary command by combining the consent flag, the last order and the current
 * checkout with a BasketModifier built from the command. It then emits the outcome, turning a
 * reported failure into LastOrderAbsent.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import lastorder.LastOrderAbsent
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.toSuccess

internal class ReducerMap6Collector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: CheckoutViewModel,
) : FlowCollector<CheckoutViewModel.Command.OpenSummary> {

    override suspend fun emit(value: CheckoutViewModel.Command.OpenSummary) {
        // The combining step passed to zip3With is BasketModifier, built from the view model and
        // this specific command.
        val result = ResponseResults.zip3With(
            viewModel.consentsRepository.hasAcceptedConsents().firstAsResult(),
            viewModel.ordersRepository.lastOrder().firstAsResult(),
            viewModel.checkoutManager.getCheckout(),
            BasketModifier(viewModel, value),
        )
        // A failure is reported and replaced by the absent response
        val recovered = when (result) {
            is ResponseResult.Error -> try {
                viewModel.errorReporter.handleError(result.error)
                LastOrderAbsent.toSuccess()
            } catch (e: Exception) {
                // If reporting the error throws, that exception is kept as an Error rather than
                // escaping from this branch.
                ResponseResult.Error(e)
            }
            is ResponseResult.Success -> ResponseResult.Success(result.value)
        }
        // One value is emitted per command, either the zipped success value or LastOrderAbsent
        // after a reported failure.
        collector.emit(recovered.getOrThrow())
    }
}
