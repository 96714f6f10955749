/*
 * Turns a flow of nullable checkout responses into a Boolean flow by passing each item to
 * CheckoutManagerSpecialMap7Collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

/**
 * Maps checkout responses to whether split payment is used.
 */
class CheckoutManagerSpecialMap7(
    val source: Flow<CheckoutResponseV1?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Completion or failure of source also ends this collect call.
        source.collect(
            CheckoutManagerSpecialMap7Collector(
                collector
            )
        )
    }
}
