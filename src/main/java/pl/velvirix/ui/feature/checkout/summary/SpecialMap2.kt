/*
 * Wraps an upstream flow so that, on each collection, its values pass through a
 * SpecialMap2Collector before they reach the caller's collector.
 */
package pl.velvirix.ui.feature.checkout.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap2(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialMap2Collector(collector))
    }
}
