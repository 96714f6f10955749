/*
 * Adapts a flow of nullable checkout responses into a flow of nullable ShipmentsCheckoutData. Each
 * item is mapped by CheckoutManagerSpecialMap6Collector, which receives the given manager.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

/**
 * Maps checkout responses through [CheckoutManagerSpecialMap6Collector].
 */
class CheckoutManagerSpecialMap6(
    val source: Flow<CheckoutResponseV1?>,
    val manager: CheckoutManager
) : Flow<ShipmentsCheckoutData?> {
    override suspend fun collect(collector: FlowCollector<ShipmentsCheckoutData?>) {
        // Each collect call subscribes to source again, so nothing is cached between collectors.
        source.collect(
            CheckoutManagerSpecialMap6Collector(
                collector,
                manager
            )
        )
    }
}
