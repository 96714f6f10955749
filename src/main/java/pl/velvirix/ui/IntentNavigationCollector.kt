/*
 * Flow builder body that emits the single LastOrderRequest object into the collector and then
 * completes.
 */
package pl.velvirix.ui

import intents.LastOrderRequest
import kotlinx.coroutines.flow.FlowCollector

class IntentNavigationCollector : suspend (FlowCollector<LastOrderRequest>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<LastOrderRequest>) {
        collector.emit(LastOrderRequest)
    }
}
