/*
 * Exposes shipment prices as a flow. Each checkout response from source is passed, together with
 * the manager, to CheckoutManagerSpecialMap8Collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

/**
 * Maps checkout responses to the shipment price computed by [CheckoutManager].
 */
class CheckoutManagerSpecialMap8(
    val source: Flow<CheckoutResponseV1?>,
    val manager: CheckoutManager
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        // The same manager instance serves every item of every collection.
        source.collect(
            CheckoutManagerSpecialMap8Collector(
                collector,
                manager
            )
        )
    }
}
