/*
 * Unpacks each emitted triple and calls onPageInfo with its first two values, the first and last
 * visible indices. The third value is ignored.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

internal class PageInfoCollector(private val onPageInfo: (Int, Int) -> Unit) : FlowCollector<Triple<Int, Int, Int>> {
    override suspend fun emit(value: Triple<Int, Int, Int>) {
        val (firstVisibleItemIndex, lastVisibleItemIndex, _) = value

        onPageInfo.invoke(firstVisibleItemIndex, lastVisibleItemIndex)
    }
}
