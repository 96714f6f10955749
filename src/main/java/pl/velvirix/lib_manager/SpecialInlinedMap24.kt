/*
 * Presents an untyped upstream flow as a flow of gift card lists, passing the CheckoutManager to
 * each SpecialInlinedMap24Collector so it can look up stored cards.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap24(
    private val upstream: Flow<*>,
    private val checkoutManager: CheckoutManager
) : Flow<List<CheckoutManager.GiftCardData>> {

    override suspend fun collect(collector: FlowCollector<List<CheckoutManager.GiftCardData>>) {
        upstream.collect(SpecialInlinedMap24Collector<Any?>(collector, checkoutManager))
    }
}
