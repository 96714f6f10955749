/*
 * Forwards each emitted list downstream and turns a null list into an empty one, so the downstream
 * collector never receives null.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedCollector(
    private val collector: FlowCollector<List<ComparatorItem>>
) : FlowCollector<List<ComparatorItem>?> {
    override suspend fun emit(value: List<ComparatorItem>?) {
        collector.emit(value.orEmpty())
    }
}
