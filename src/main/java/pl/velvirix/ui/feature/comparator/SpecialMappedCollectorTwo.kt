/*
 * Forwards each emitted list unchanged and passes an empty list for null, so the downstream
 * collector never sees null.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedCollectorTwo(private val collector: FlowCollector<List<ComparatorItem>>) :
    FlowCollector<List<ComparatorItem>?> {
    override suspend fun emit(value: List<ComparatorItem>?) {
        collector.emit(value ?: emptyList<ComparatorItem>())
    }
}
