/*
 * Presents an untyped upstream flow as a Flow<T>: each collect call collects the upstream anew
 * through a CheckoutManagerSpecialMap9Collector wrapping the downstream collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutManagerSpecialMap9<T>(private val upstream: Flow<Any?>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(CheckoutManagerSpecialMap9Collector(collector))
    }
}
