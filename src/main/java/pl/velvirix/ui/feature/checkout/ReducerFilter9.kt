/*
 * Wraps an upstream flow so that each collection passes its values through a new
 * ReducerFilter9Collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow

class ReducerFilter9(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any>) = upstream.collect(ReducerFilter9Collector(collector))
}
