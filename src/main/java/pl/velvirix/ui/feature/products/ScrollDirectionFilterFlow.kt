/*
 * Wraps each collector in ScrollDirectionFilterCollector before collecting the source. As a
 * result, downstream collectors never receive a pair whose direction is None.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionFilterFlow(private val source: Flow<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>>) :
    Flow<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>>) {
        source.collect(ScrollDirectionFilterCollector(collector))
    }
}
