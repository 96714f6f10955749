/*
 * Collector wrapper that forwards only SelectedDepartment values and drops every other
 * LastOrderResponse.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.FlowCollector
import order.LastOrderResponse
import order.SelectedDepartment

class HandleIntentFilterCollector(
    private val collector: FlowCollector<LastOrderResponse>,
) : FlowCollector<LastOrderResponse> {
    /**
     * Values that do not match yield Unit and never reach the wrapped collector.
     */
    override suspend fun emit(
        value: LastOrderResponse,
    ) = when (value) {
        is SelectedDepartment -> collector.emit(value)
        else -> Unit
    }
}
