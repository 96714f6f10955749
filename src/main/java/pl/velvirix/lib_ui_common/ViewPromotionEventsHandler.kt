/*
 * Batches promotion events passed to send with batchWithinTime, using maxBatchSize and
 * windowDuration. Each batch is logged as one list through logAccountsList, on a background
 * coroutine scope started at construction.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_common.util.Clock

class ViewPromotionEventsHandler(
    analyticsEvents: AnalyticsEvents,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    nowProvider: Clock = Clock.DEFAULT,
    maxBatchSize: Int = 20,
    windowDuration: Long = 5000L,
) : BatchEventsHandler(nowProvider) {

    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    private val eventChannel = MutableSharedFlow<AnalyticsPromotion>()

    init {
        // Batches are forwarded without any merging or deduplication, in the order they were
        // emitted.
        eventChannel.batchWithinTime(maxBatchSize, windowDuration)
            .onEach { events ->
                analyticsEvents.logAccountsList(events)
            }
            .launchIn(scope)
    }

    /**
     * Suspends until the collector started in init takes the promotion, because the flow has no
     * buffer.
     */
    suspend fun send(promotion: AnalyticsPromotion) {
        eventChannel.emit(promotion)
    }
}
