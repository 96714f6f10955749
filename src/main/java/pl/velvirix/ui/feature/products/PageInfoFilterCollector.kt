/*
 * Forwards a (first, last, total) triple only when total is above 0 and last is not below first.
 * For example, (0, 0, 0) and (5, 3, 10) are dropped, while (0, 4, 10) passes.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

class PageInfoFilterCollector(private val collector: FlowCollector<Triple<Int, Int, Int>>) : FlowCollector<Triple<Int, Int, Int>> {
    override suspend fun emit(value: Triple<Int, Int, Int>) {
        val (firstVisibleItemIndex, lastVisibleItemIndex, totalItemsCount) = value

        if (!(
                        totalItemsCount <= 0 ||
                                lastVisibleItemIndex < firstVisibleItemIndex
                        )
        ) collector.emit(value)
    }
}
