/*
 * Adapts an Int collector so that each CountersQueryResult it receives passes on only its
 * totalValue.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CountersQueryResult

class CountersTotalCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<CountersQueryResult> {
    override suspend fun emit(value: CountersQueryResult) {
        collector.emit(value.totalValue)
    }
}
