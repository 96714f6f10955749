/*
 * Builds the state of the product promotions screen from the badges fetched for one product, and
 * turns user actions into analytics events and navigation. The constructor starts the fetch once;
 * a success fills the promotion list and count, and a failure fills an error message whose action
 * runs the fetch again. Private state flows hold the list, the count, two sets of toggled ids, the
 * error and the last copied code. They are merged into one uiState, so each action only has to
 * update its own flow.
 */
package pl.velvirix.feature.product_promotions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product_promotions.ProductPromotionsUIState.Promotion
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.toggleListItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.ContentRepository.BadgeData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewPromotionEventsHandler
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class ProductPromotionsViewModel(
    private val productId: String,
    private val initialBadgeId: Int,
    private val contentRepository: ContentRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val viewPromotionEventsHandler: ViewPromotionEventsHandler,
) : NavigationViewModel() {

    private val promotions = MutableStateFlow<List<BadgeData>>(emptyList())
    private val promotionCount = MutableStateFlow<Int?>(null)
    /**
     * Starts with initialBadgeId, so that badge's card is drawn with isExpanded true as soon as
     * the list arrives.
     */
    private val shownBadgeIds = MutableStateFlow(listOf(initialBadgeId))
    private val viewedPromotionIds = MutableStateFlow<List<Int>>(emptyList())
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val copiedPromoCode = MutableStateFlow<String?>(null)

    /**
     * The flows are passed in a set order, so the lambda's third parameter holds shownBadgeIds and
     * its fourth holds viewedPromotionIds. isExpanded therefore reads shownBadgeIds, and
     * areRegulationsExpanded reads viewedPromotionIds.
     */
    val uiState: StateFlow<ProductPromotionsUIState> =
        Flows.combineLatest(
            promotions,
            promotionCount,
            shownBadgeIds,
            viewedPromotionIds,
            errorState,
            isLoading,
            copiedPromoCode,
        ) { allPromotions, promotionCount, viewedIds, shownIds, error, loading, copied ->
            ProductPromotionsUIState(
                toolbarPromotionsCount = promotionCount,
                promotions = allPromotions.map { promotionData ->
                    Promotion(
                        id = promotionData.id,
                        title = promotionData.title,
                        subtitle = promotionData.subtitle,
                        imageUrl = promotionData.imageUrl,
                        isExpanded = promotionData.id in viewedIds,
                        description = promotionData.description,
                        steps = promotionData.steps,
                        promoCodeWithStepIndex = promotionData.promoCode?.let { code ->
                            promotionData.promoCodeStep?.let { codeStep ->
                                code to codeStep
                            }
                        },
                        isPromoCodeCopied = copied != null && copied == promotionData.promoCode,
                        buttonLabelAndLink = promotionData.buttonLabel?.let { label ->
                            promotionData.buttonLink?.let { link -> label to link }
                        },
                        regulations = promotionData.regulations,
                        areRegulationsExpanded = promotionData.id in shownIds,
                        descriptionImageUrl = promotionData.descriptionImageUrl,
                    )
                },
                uiMessage = error,
                loading = loading,
            )
        }.stateInScope(ProductPromotionsUIState.EMPTY)

    init {
        fetchBadgeData()
    }

    private fun fetchBadgeData() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // The result is not cached: each call, including each snackbar retry, asks the
            // repository again and replaces the list.
            when (val badges = contentRepository.getBadges(productId)) {
                is ResponseResult.Success -> {
                    try {
                        promotions.value = badges.value
                        // Only the initial badge gets a view event here, and only if the fetched
                        // list contains it; the other badges get one from onPromotionShown.
                        badges.value.firstOrNull { it.id == initialBadgeId }
                            ?.let { sendViewPromotionEvent(promotions = badges.value, badge = it) }
                        promotionCount.update { badges.value.size }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable(action = { fetchBadgeData() }) }
                    }
                }

                is ResponseResult.Failure -> {
                    try {
                        errorReporter.handleError(badges.exception)
                        // A failure leaves promotions and promotionCount as they were, so after a
                        // first failure the list stays empty and the toolbar count stays null.
                        errorState.update { badges.exception.snackbarFromThrowable(action = { fetchBadgeData() }) }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable(action = { fetchBadgeData() }) }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Sends the event in its own coroutine, so callers return before it is delivered.
     */
    private fun sendViewPromotionEvent(
        promotions: List<BadgeData>,
        badge: BadgeData,
    ) {
        viewModelScope.launch {
            viewPromotionEventsHandler.send(
                AnalyticsPromotion(
                    bannerLocation = SCREEN_NAME,
                    bannerIndex = promotions.indexOfFirst { it.id == badge.id } + 1,
                    promotionId = badge.id.toString(),
                    promotionName = badge.title,
                ),
            )
        }
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Only one code is tracked at a time: copying a second code clears the copied flag of the
     * first.
     */
    fun setCopiedPromoCode(copiedPromoCode: String) {
        this@ProductPromotionsViewModel.copiedPromoCode.update { copiedPromoCode }
    }

    /**
     * Always logs the click; it emits an OpenUrl command only when the promotion has both a button
     * label and a link, since buttonLabelAndLink is built only from that pair.
     */
    fun onPromotionClick(promotion: Promotion) {
        analyticsEvents.logAccountUpdate(
            AnalyticsPromotion(
                bannerLocation = SCREEN_NAME,
                bannerIndex = promotions.value.indexOfFirst { it.id == promotion.id } + 1,
                promotionId = promotion.id.toString(),
                promotionName = promotion.title,
            ),
        )
        promotion.buttonLabelAndLink?.second?.let {
            emitCommand(NavigationCommand.OpenUrl(it))
        }
    }

    fun onPromotionShown(promotion: Promotion) {
        // The event is sent only when the id is about to be added by the toggle below, not when it
        // is removed. The promotion must be in the current list, because first throws
        // NoSuchElementException when nothing matches.
        if (promotion.id !in shownBadgeIds.value) {
            sendViewPromotionEvent(
                promotions = promotions.value,
                badge = promotions.value.first { it.id == promotion.id },
            )
        }
        shownBadgeIds.update { it.toggleListItem(promotion.id) }
    }

    fun markPromotionViewed(promotion: Promotion) {
        // Calling it twice for the same promotion adds its id and then removes it, which flips
        // areRegulationsExpanded back.
        viewedPromotionIds.update { it.toggleListItem(promotion.id) }
    }

    /**
     * Navigates back instead of fetching again; reloading is done by the snackbar action set in
     * fetchBadgeData.
     */
    fun onRetry() {
        navigateBack()
    }

    companion object {
        /**
         * Sent as bannerLocation in every promotion event from this screen.
         */
        const val SCREEN_NAME = "MobileProductBadgeDetails"
    }
}
