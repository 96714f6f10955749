/*
 * Calls onLoadMore for every emitted value, ignoring the Boolean itself.
 */
package pl.velvirix.ui.feature.products

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(private val onLoadMore: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onLoadMore.invoke()
    }
}
