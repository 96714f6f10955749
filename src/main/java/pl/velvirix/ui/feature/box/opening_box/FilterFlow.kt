/*
 * A flow that re-emits the source's box lists while skipping empty ones, by wrapping each
 * collector in FilterCollector.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Box

class FilterFlow(
    private val source: Flow<List<Box>>,
) : Flow<List<Box>> {
    override suspend fun collect(collector: FlowCollector<List<Box>>) {
        source.collect(FilterCollector(collector))
    }
}
