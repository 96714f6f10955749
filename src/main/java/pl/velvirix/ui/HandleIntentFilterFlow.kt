/*
 * Flow that narrows an upstream LastOrderResponse flow to SelectedDepartment values by wrapping
 * each collector in HandleIntentFilterCollector.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.LastOrderResponse

class HandleIntentFilterFlow(
    private val receiver: Flow<LastOrderResponse>,
) : Flow<LastOrderResponse> {
    override suspend fun collect(
        collector: FlowCollector<LastOrderResponse>,
    ): Unit = receiver.collect(HandleIntentFilterCollector(collector))
}
