/*
 * Wraps an upstream flow so that each collection maps its values through a new
 * ReducerMap1Collector bound to the given view model.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow

class ReducerMap1(private val upstream: Flow<Any>, private val model: CheckoutViewModel) : Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) = upstream.collect(ReducerMap1Collector(collector, model))
}
