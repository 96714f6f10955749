/*
 * Adapts an untyped flow of checkout responses into a flow of invoice data, handing the manager to
 * each CheckoutManagerMap18Collector it creates.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.data.InvoiceData

class CheckoutManagerMap18(
    private val source: Flow<Any?>,
    private val manager: CheckoutManager,
) : Flow<InvoiceData?> {
    override suspend fun collect(collector: FlowCollector<InvoiceData?>) {
        source.collect(CheckoutManagerMap18Collector(collector, manager))
    }

}
