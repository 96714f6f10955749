/*
 * Flow adapter that runs the same intent through every upstream IntentHandler via
 * HandleIntentMapCollector and emits the unwrapped results to the collector.
 */
package pl.velvirix.ui

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.navigation.intent_handler.IntentHandler

class HandleIntentMapFlow(
    private val receiver: Flow<IntentHandler>,
    private val intent: Intent,
    private val activity: MainActivity,
) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>,
    ): Unit = receiver.collect(HandleIntentMapCollector(collector, intent, activity))
}
