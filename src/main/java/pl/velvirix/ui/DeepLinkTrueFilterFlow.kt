/*
 * Flow wrapper that, on each collection, routes its source through DeepLinkTrueFilterCollector so
 * only true values arrive.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeepLinkTrueFilterFlow<T>(
    private val source: Flow<T>
) : Flow<T>  {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(DeepLinkTrueFilterCollector<T>(collector))
}
