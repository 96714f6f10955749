package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value through ComparatorViewModelSpecialMap2Collector before it reaches the collector.
class ComparatorViewModelSpecialMap2(private val `$this_unsafeFlow`: Flow<ComparatorViewModel.State>) : Flow<ComparatorViewModel.State?> {
    /**
     * Upstream is collected only when a downstream collector subscribes here, and again on each
     * new subscription; the wrapping collector decides what nullable value goes downstream.
     */
    override suspend fun collect(collector: FlowCollector<ComparatorViewModel.State?>) {
        `$this_unsafeFlow`.collect(ComparatorViewModelSpecialMap2Collector(collector))
    }
}
