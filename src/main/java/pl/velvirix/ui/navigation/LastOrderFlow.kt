/*
 * Turns a flow of lists into Optional list sizes by collecting the source through
 * LastOrderCollector, so an empty list becomes None.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.gojuno.koptional.Optional

class LastOrderFlow(
    private val source: Flow<List<*>>,
) : Flow<Optional<Int>> {
    override suspend fun collect(collector: FlowCollector<Optional<Int>>) {
        source.collect(LastOrderCollector(collector))
    }
}
