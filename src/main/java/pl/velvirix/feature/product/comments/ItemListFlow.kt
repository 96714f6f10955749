/*
 * Maps an untyped upstream flow of UI states to a flow of their item lists; each collect call
 * subscribes to the source again with a fresh ItemListCollector.
 */
package pl.velvirix.feature.product.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemListFlow(
    private val source: Flow<@JvmSuppressWildcards Any?>,
) : Flow<List<@JvmSuppressWildcards Any?>> {
    override suspend fun collect(collector: FlowCollector<List<@JvmSuppressWildcards Any?>>) {
        source.collect(ItemListCollector(collector))
    }
}
