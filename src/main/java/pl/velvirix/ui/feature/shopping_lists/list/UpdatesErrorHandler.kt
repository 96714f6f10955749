/*
 * Error callback with the two-argument shape of a flow catch action; it passes the throwable to
 * the model's errorReporter and emits nothing to the collector.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import kotlinx.coroutines.flow.FlowCollector
import ua.LastOrderResponse

internal class UpdatesErrorHandler(
    private val model: ShoppingListViewModel
) : suspend (FlowCollector<LastOrderResponse>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LastOrderResponse>, error: Throwable) {
        model.errorReporter.handleError(error)
    }
}
