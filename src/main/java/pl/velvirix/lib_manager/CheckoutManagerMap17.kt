/*
 * Adapts an untyped flow of shipment parameters into a flow of recipient data, handing the manager
 * to each CheckoutManagerMap17Collector it creates.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.data.RecipientsData

class CheckoutManagerMap17(
    private val source: Flow<Any?>,
    private val manager: CheckoutManager,
) : Flow<RecipientsData?> {
    override suspend fun collect(collector: FlowCollector<RecipientsData?>) {
        source.collect(CheckoutManagerMap17Collector(collector, manager))
    }

}
