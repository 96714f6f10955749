/*
 * Forwards a (scroll direction, sticky-header flag) pair only when the direction is not None, so
 * direction-less updates never reach the wrapped collector.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionFilterCollector(private val collector: FlowCollector<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>>) : FlowCollector<Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>> {
    override suspend fun emit(value: Pair<DirectionAwareLazyListState.ScrollDirection, Boolean>) {
        if (value.first != DirectionAwareLazyListState.ScrollDirection.None) collector.emit(value)
    }
}
