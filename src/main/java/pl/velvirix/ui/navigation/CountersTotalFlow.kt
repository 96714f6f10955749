/*
 * Exposes a CountersQueryResult flow as an Int flow; every collect runs the source through
 * CountersTotalCollector and forwards each totalValue.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CountersQueryResult

class CountersTotalFlow(
    private val source: Flow<CountersQueryResult>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CountersTotalCollector(collector))
    }
}
