/*
 * Wraps a Boolean flow so that each collect receives only its true values, via
 * TabClickFilterCollector.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabClickFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TabClickFilterCollector(collector))
    }
}
