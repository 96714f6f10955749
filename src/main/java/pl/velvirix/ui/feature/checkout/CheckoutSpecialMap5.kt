/*
 * Derives a flow of mapped recipient data from checkout responses, using the checkout manager for
 * the conversion.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

/**
 * The output is typed Any?, so consumers must cast, and thisRef is shared by every collection.
 */
class CheckoutSpecialMap5(private val upstream: Flow<CheckoutResponseV1?>, private val thisRef: CheckoutManager) : Flow<Any?> {

    override public suspend fun collect(collector: FlowCollector<Any?> ) =
        upstream.collect(CheckoutSpecialMap5Collector(collector, thisRef))
}
