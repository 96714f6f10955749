/*
 * Maps each IntentHandler to the outcome of handling the stored intent and emits that outcome
 * downstream.
 */
package pl.velvirix.ui

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import order.LastOrderEmpty
import pl.velvirix.lib_common.util.mapErrorResult
import pl.velvirix.ui.navigation.intent_handler.IntentHandler

class HandleIntentMapCollector(
    private val collector: FlowCollector<Any>,
    private val intent: Intent,
    private val activity: MainActivity,
) : FlowCollector<IntentHandler> {
    /**
     * The transform given to mapErrorResult reports the throwable to the activity's errorHandler
     * and supplies LastOrderEmpty; getOrThrow then unwraps whatever result remains before it is
     * emitted.
     */
    override suspend fun emit(value: IntentHandler) = collector.emit(
        value
            .handle(intent)
            .mapErrorResult(
                throwableTransform = {
                    activity.errorHandler.handleError(it)
                    LastOrderEmpty
                },
            )
            .getOrThrow(),
    )
}
