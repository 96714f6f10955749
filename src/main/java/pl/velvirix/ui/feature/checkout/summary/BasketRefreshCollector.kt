/*
 * Collects basket refresh causes and, for each non-null one, sets the view model's navigation
 * state to a request that opens the basket.
 */
package pl.velvirix.ui.feature.checkout.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause

internal class BasketRefreshCollector(
    private val model: SummaryViewModel,
) : FlowCollector<BasketRefreshCause?> {
    override suspend fun emit(value: BasketRefreshCause?) {
        // A null cause leaves the current navigation state as it is.
        if (value != null) {
            model.navigationState.update {
                SummaryViewModel.NavigationEvent.OpenBasket(true, value)
            }
        }
    }
}
