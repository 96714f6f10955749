/*
 * Loads the last rolled items once, keeps only the group matching the injected rarity, maps them
 * to display items and publishes them with loading, message and command as one state flow.
 * Failures are reported to the error handler and shown as a snackbar message. Selecting an item
 * logs an analytics event and then sets a navigation command, which the UI clears after use.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_service.model.BoxRarityType
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.box.common.composables.DrawnPromotion
import pl.velvirix.ui.feature.box.common.toLastRolledUi

class RecentlyDrawnPromotionsViewModel(
    private val boxRarityType: BoxRarityType,
    private val analyticsEvents: AnalyticsEvents,
    private val boxRepository: BoxRepository,
    private val errorReporter: ErrorHandler,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    /**
     * Empty until the load succeeds, and stays empty when the load or the rarity lookup fails.
     */
    private val promotionsStream: MutableStateFlow<List<DrawnPromotion>> = MutableStateFlow(listOf())
    private val uiMessageStream: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    private val commandStream: MutableStateFlow<RecentlyDrawnPromotionsCommand?> = MutableStateFlow(null)

    /**
     * The four flows must stay in the state constructor's parameter order, because transform
     * passes their latest values to it by position.
     */
    val uiState: StateFlow<RecentlyDrawnPromotionsUiState> = Flows.combineLatest(
        promotionsStream, isLoading, uiMessageStream, commandStream,
        transform = ::RecentlyDrawnPromotionsUiState
    ).stateInScope(RecentlyDrawnPromotionsUiState.EMPTY)

    /**
     * Loading starts once, at construction, and nothing in this class reloads later.
     */
    init {
        loadBoxLastRolledItems()
    }

    private fun loadBoxLastRolledItems() {
        viewModelScope.launchWithLoading(loadingCounter) {
            with(boxRepository.getLastRolledItems()) {
                when (this) {
                    is ResponseResult.Failure -> {
                        // If reporting the error or building the snackbar throws, that new
                        // exception is reported and shown instead.
                        try {
                            errorReporter.handleError(exception)
                            uiMessageStream.update { exception.snackbarFromThrowable() }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            uiMessageStream.update { e.snackbarFromThrowable() }
                        }
                    }

                    is ResponseResult.Success -> {
                        val lastRolledItemsByRarity = value
                        try {
                            promotionsStream.update {
                                // first throws NoSuchElementException when no group has the
                                // injected rarity; the catch below reports it and shows a
                                // snackbar, leaving the list empty.
                                lastRolledItemsByRarity
                                    .first { it.boxRarity.boxRarityType == boxRarityType }
                                    .lastRolledItems.map { it.toLastRolledUi(boxRarityType.toPromotionVariant(), priceFormatter) }
                            }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            uiMessageStream.update { e.snackbarFromThrowable() }
                        }
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Call after acting on a command: StateFlow skips equal values, so an identical OpenProduct
     * for the same item would not re-emit while the old one is still set.
     */
    fun clearCommand() {
        commandStream.update { null }
    }

    /**
     * Call after showing the message so it is not shown again from the retained state.
     */
    fun clearUiMessage() {
        uiMessageStream.update { null }
    }

    fun openProduct(item: DrawnPromotion) {
        // The same location goes into both the analytics event and the command.
        val eventLocation = EventLocation.BestDealsBox
        analyticsEvents.logSelectItem(
            product = AnalyticsProduct(
                null,
                null,
                null,
                null,
                id = item.drawnPromotionId,
                name = item.name,
                price = item.boxPrice,
                itemListName = eventLocation.location
            ),
            location = eventLocation
        )
        // Analytics is logged first, so the event is recorded even if the command is never
        // consumed.
        commandStream.update { RecentlyDrawnPromotionsCommand.OpenProduct(item.drawnPromotionId, eventLocation) }
    }

    sealed interface RecentlyDrawnPromotionsCommand {
        data class OpenProduct(
            val productId: String,
            val eventLocation: EventLocation
        ) : RecentlyDrawnPromotionsCommand
    }
}
