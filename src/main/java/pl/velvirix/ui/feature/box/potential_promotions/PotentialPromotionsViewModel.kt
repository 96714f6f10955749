/*
 * Loads one batch of box items when the view model is created and turns each into a display item
 * with formatted current and old prices, a rating and a rarity variant. Items, status message,
 * loading flag and pending event each sit in their own flow and are merged into one UI state. A
 * failed or throwing load leaves the list as it was and posts a message whose action retries the
 * load. Opening a product logs an analytics selection first, then parks a navigation event that
 * the screen is expected to clear after handling it.
 */
package pl.velvirix.ui.feature.box.potential_promotions

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.box.potential_promotions.composables.PotentialPromotionItem
import app.box.price.BoxPriceData

class PotentialPromotionsViewModel(
    private val boxRepository: BoxRepository,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * Replaced as a whole only after the full mapping succeeds, so a mapping error keeps the
     * previous list.
     */
    private val promotions = MutableStateFlow<List<PotentialPromotionItem>>(emptyList())
    private val status = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds one event at a time: a second openProduct before clearPendingEvent overwrites the
     * first.
     */
    private val pendingEvent = MutableStateFlow<Event?>(null)

    /**
     * Any change in the four sources emits a fresh state; EMPTY is the state seen before the first
     * emission.
     */
    val uiState = Flows.combineLatest(promotions, status, isLoading, pendingEvent) { items, message, loading, event ->
        PotentialPromotionsUIState(items, loading, message, event)
    }
        .stateInScope(PotentialPromotionsUIState.EMPTY)

    init {
        // Runs once per view model instance; later loads happen only through the retry action.
        fetchPromotions()
    }

    private fun fetchPromotions() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Only PAGE_SIZE items are requested and there is no further paging.
            when (val response = boxRepository.getBoxWidget(count = PAGE_SIZE)) {
                is ResponseResult.Failure -> try {
                    // If reporting or building the snackbar throws, the catch below reports that
                    // exception instead of the original failure.
                    errorReporter.handleError(response.exception)
                    status.value = response.exception.snackbarFromThrowable(action = { fetchPromotions() })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    status.value = e.snackbarFromThrowable(action = { fetchPromotions() })
                }
                is ResponseResult.Success -> try {
                    promotions.value = response.value.items.map {
                        val promotionInfo = it.promotionInfo
                        // Example: with no promotionInfo the shown price is boxPrice, and the same
                        // value is kept unformatted in priceValue for analytics.
                        val price = promotionInfo?.boxPriceValue.orDefault(it.boxPrice)
                        val productDetails = it.promotionDetails
                        PotentialPromotionItem(
                            photoUrl = productDetails.photo?.url,
                            name = productStringProvider.formatFullProductName(
                                null,
                                producerName = productDetails.producerName.orEmpty(),
                                productName = productDetails.name,
                            ),
                            oldPrice = promotionInfo?.omnibusPriceValue?.let {
                                BoxPriceData(
                                    priceText = priceFormatter.formatPrice(it),
                                    promotionGain = promotionInfo!!.promotionGain?.toBoxPromotionGain(),
                                    priceSuffix = resource(R.string.box_potential_promotion_lowest_price_suffix),
                                )
                            } ?: promotionInfo?.regularPrice?.let {
                                BoxPriceData(
                                    priceText = priceFormatter.formatPrice(it),
                                    promotionGain = promotionInfo?.regularPromotionGain?.toBoxPromotionGain(),
                                )
                            },
                            price = priceFormatter.formatPrice(price),
                            priceValue = price,
                            boxPromotionVariant = it.boxRarity.boxRarityType.toPromotionVariant(),
                            id = it.id.orEmpty(),
                            productId = productDetails.id,
                            rating = it.productCommentsStatistics.averageRating,
                            ratingCount = it.productCommentsStatistics.totalCount,
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while mapping an item aborts the whole batch.
                    errorReporter.handleError(e)
                    status.value = e.snackbarFromThrowable(action = { fetchPromotions() })
                }
            }.exhaustive
        }
    }

    fun clearPendingEvent() {
        // Must be called after the screen acts on an event, otherwise the same event stays in the
        // state.
        pendingEvent.value = null
    }

    fun clearStatus() {
        status.value = null
    }

    fun openProduct(item: PotentialPromotionItem) {
        // Used for both the analytics location and the navigation event so they agree.
        val eventLocation = EventLocation.WhatsInsideBox
        analyticsEvents.logSelectItem(
            product = AnalyticsProduct(
                null,
                null,
                null,
                null,
                item.id,
                item.name,
                item.priceValue,
                eventLocation.location,
            ),
            location = eventLocation,
        )
        // Navigation uses the product id, while analytics above used the box item id.
        pendingEvent.value = Event.OpenProduct(
            productId = item.productId,
            eventLocation = eventLocation,
        )
    }

    sealed interface Event {
        data class OpenProduct(val productId: String, val eventLocation: EventLocation) : Event
    }

    companion object {
        /**
         * Requests at most 10 items per load.
         */
        const val PAGE_SIZE = 10
    }
}
