/*
 * Gathers carousel view events passed to send and groups them with batchWithinTime, using
 * maxBatchSize and windowDuration. Within each batch, products of events that share a location are
 * merged. One carousel view is then logged per location on a background scope started at
 * construction.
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
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.Clock

class ViewItemListEventsHandler(
    analyticsEvents: AnalyticsEvents,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    nowProvider: Clock = Clock.DEFAULT,
    maxBatchSize: Int = 20,
    windowDuration: Long = 5000L,
) : BatchEventsHandler(nowProvider) {

    data class ViewItemListEventData(
        val eventLocation: EventLocation,
        val products: List<AnalyticsProduct>,
    )

    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * This flow has no replay and no buffer, so send suspends until the collector launched in init
     * takes the value.
     */
    private val eventChannel = MutableSharedFlow<ViewItemListEventData>()

    init {
        eventChannel.batchWithinTime(maxBatchSize, windowDuration)
            .onEach { events ->
                // Merge the products of all batched events that share the same location
                val productsByLocation = LinkedHashMap<EventLocation, List<AnalyticsProduct>>()
                // Example: the batch (A,[p1]), (B,[p2]), (A,[p3]) becomes A→[p1,p3] and B→[p2].
                // The LinkedHashMap keeps first-seen order, so A is logged before B.
                for (data in events) {
                    val products = productsByLocation[data.eventLocation] ?: emptyList()
                    // A new list is built on each pass, so the product lists passed in by callers
                    // are never modified.
                    val merged = products.toMutableList()
                    merged.addAll(data.products)
                    productsByLocation[data.eventLocation] = merged
                }
                productsByLocation.forEach { (eventLocation, products) ->
                    analyticsEvents.logCarouselView(eventLocation, products)
                }
            }
            .launchIn(scope)
    }

    suspend fun send(viewItemListEventData: ViewItemListEventData) {
        eventChannel.emit(viewItemListEventData)
    }
}
