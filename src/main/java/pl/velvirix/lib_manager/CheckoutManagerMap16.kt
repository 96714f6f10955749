/*
 * Adapts an untyped source flow into a flow of non-null recipient types by collecting the source
 * through a CheckoutManagerMap16Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.checkout.common.RecipientType

class CheckoutManagerMap16(
    private val source: Flow<Any?>
) : Flow<RecipientType> {
    override suspend fun collect(collector: FlowCollector<RecipientType>) {
        source.collect(CheckoutManagerMap16Collector(collector))
    }

}
