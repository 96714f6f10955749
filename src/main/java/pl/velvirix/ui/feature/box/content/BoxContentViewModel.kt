/*
 * Shows one rolled box item, picked from the repository's list by box id and resource id, and lets
 * the user open its product or add it to the basket. Loading starts in init: the matching item is
 * stored in promotionState, and uiState maps it, with the adding flag, the current error and
 * isLoading, into PromotionData with formatted prices. Each new promotionState value restarts one
 * countdown to the item's end date, and when it ends the screen returns to the box fragment.
 * Adding checks the session first, then navigates to recommendations, a warning screen or a
 * retryable snackbar.
 */
package pl.velvirix.ui.feature.box.content

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.NavigationRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.BoxRepository.DetailedRolledItem
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toAnalyticsRarity
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.box.toPromotionStatus
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.util.startIntervalTimer
import app.box.price.BoxPriceData

/**
 * boxId and promotionId select the item to show; promotionTimerDispatcher runs the countdown, and
 * nowProvider supplies the local time used when server time cannot be read.
 */
class BoxContentViewModel(
    private val boxRepository: BoxRepository,
    private val boxId: Int,
    private val promotionId: String,
    private val timeRepository: TimeRepository,
    private val promotionTimerDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val nowProvider: Clock = Clock.DEFAULT,
    private val basketManager: BasketManager,
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    /**
     * Stays null until fetchPromotion finds a match; every change feeds both uiState and the
     * countdown restart in setupTimerUpdates.
     */
    private val promotionState = MutableStateFlow<DetailedRolledItem?>(null)
    /**
     * True only while addPromotionToBasket is working, exposed as isAddingToBasket and kept apart
     * from isLoading.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Holds the snackbar for a failed fetch or add; clearError resets it to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * At most one countdown runs at a time, because startPromotionTimer cancels this job before
     * replacing it.
     */
    private var timerJob: Job? = null

    /**
     * Recomputed whenever any of the four flows emits, starting from UIState.getEmpty();
     * promotionData stays null until an item is loaded.
     */
    val uiState: StateFlow<UIState> = Flows.combineLatest(
        promotionState,
        loadingState,
        errorState,
        isLoading
    ) { promotion, isAddingToBasket, error, isLoading ->
        var promotionData: PromotionData? = null
        if (promotion != null) {
            val variant = promotion.boxRarity.boxRarityType.toPromotionVariant()
            // Only non-Standard variants get a title from the rarity name; Standard items pass
            // null.
            val title = promotion.boxRarity.name.takeIf { variant != BoxPromotionVariant.Standard }
            val photoUrl = promotion.productPhotoUrl
            val categoryName = promotion.categoryNameSingular
            val productName = promotion.productName
            val rating = promotion.rating
            val ratingCount = promotion.ratingCount
            // The main price pairs the formatted catalog price with the box gain, if one exists.
            val regularPrice = BoxPriceData(
                priceFormatter.formatPrice(promotion.catalogPrice),
                promotion.boxPromotionGain?.toBoxPromotionGain()
            )
            // A previous price is built only when omnibusPrice is set, paired with the regular
            // promotion gain; otherwise null is passed on.
            val previousPrice = if (promotion.omnibusPrice != null) {
                BoxPriceData(
                    priceFormatter.formatPrice(promotion.omnibusPrice),
                    promotion.regularPromotionGain?.toBoxPromotionGain()
                )
            } else {
                null
            }
            // The box price goes in twice, formatted for display and raw as a value, followed by
            // end date, sale status and resource id.
            promotionData = PromotionData(
                variant,
                title,
                photoUrl,
                categoryName,
                productName,
                rating,
                ratingCount,
                regularPrice,
                previousPrice,
                priceFormatter.formatPrice(promotion.boxPrice),
                promotion.boxPrice,
                promotion.endDate,
                promotion.saleStatus.toPromotionStatus(),
                promotion.boxItemRolledResourceId
            )
        }
        UIState(promotionData, error, isLoading, isAddingToBasket)
    }.stateInScope(UIState.getEmpty())

    init {
        fetchPromotion()
        setupTimerUpdates()
    }

    private fun setupTimerUpdates() {
        // Collects for the whole life of viewModelScope, so each new item restarts the countdown.
        viewModelScope.launch {
            promotionState
                .onEach { startPromotionTimer(it) }
                .collect()
        }
    }

    private suspend fun startPromotionTimer(promotion: DetailedRolledItem?) {
        // Cancelling before the null check means a null item also stops any running countdown.
        timerJob?.cancel()
        if (promotion == null) return
        val finishTime = promotion.endDate
        // Asks for fresh server time; on failure getOrDefault uses nowProvider instead.
        val nowTimeResult = timeRepository.getServerTime(fromCache = false)
        // Falls back to the local clock when the server time is unavailable
        val nowTime = nowTimeResult.getOrDefault(nowProvider.now())
        // onTick does nothing, so only completion matters: it cancels this job and returns to the
        // box screen.
        timerJob = viewModelScope.launch(promotionTimerDispatcher) {
            startIntervalTimer(
                currentInstant = nowTime,
                endInstant = finishTime,
                onTick = {},
                onTimerCompleted = {
                    timerJob?.cancel()
                    onPromotionExpired()
                }
            )
        }
    }

    fun onAddToBasketClick() {
        viewModelScope.launch {
            // Reads the current value once; a Failure or a still-null item makes the click do
            // nothing.
            val result = promotionState.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val promotion = result.value
                        if (promotion != null) {
                            addPromotionToBasket(promotion)
                        }
                    }
                }
            } catch (e: Exception) {
                // errors are ignored here
            }
        }
    }

    /**
     * Retry here only navigates back; re-fetching happens through the snackbar action that
     * fetchPromotion sets.
     */
    fun onRetryClick() {
        navigateBack()
    }

    fun onBackClick() = navigateBack()

    fun clearError() {
        errorState.value = null
    }

    fun onProductClick() {
        openProduct(isPrimary = true)
    }

    fun onSecondaryProductClick() {
        openProduct(isPrimary = false)
    }

    fun onDismissClick() {
        navigateBack()
    }

    private fun fetchPromotion() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val boxesResult = boxRepository.getDetailedRolledItems()
            val promotionResult: ResponseResult<DetailedRolledItem> = when (boxesResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(boxesResult.exception)
                is ResponseResult.Success -> try {
                    // Both ids must match. For example, boxId 7 with promotionId "x" accepts only
                    // an item whose boxId is 7 and whose resource id is "x". No match becomes a
                    // MissingPromotionException failure.
                    val promotion = boxesResult.value.find { it.boxId == boxId && it.boxItemRolledResourceId == promotionId }
                    if (promotion != null) ResponseResult.Success(promotion)
                    else ResponseResult.Failure(MissingPromotionException(boxId, promotionId))
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            // Shows a snackbar whose action calls fetchPromotion again, so retry restarts the
            // whole load, and also reports the error.
            fun onFetchFailure(throwable: Throwable) {
                errorState.update { throwable.snackbarFromThrowable(action = { fetchPromotion() }) }
                errorReporter.handleError(throwable)
            }

            try {
                // On success the assignment to promotionState drives both the UI mapping and the
                // timer restart.
                when (promotionResult) {
                    is ResponseResult.Failure -> onFetchFailure(promotionResult.exception)
                    is ResponseResult.Success -> promotionState.value = promotionResult.value
                }.exhaustive
            } catch (e: Exception) {
                onFetchFailure(e)
            }
        }
    }

    /**
     * The snackbar action for a non-duplicate failure calls this again with the same item, which
     * launches a fresh attempt.
     */
    private fun addPromotionToBasket(promotion: DetailedRolledItem) {
        viewModelScope.launch {
            // This flag feeds isAddingToBasket in uiState, while isLoading comes from
            // isLoading.
            loadingState.value = true

            // A Failure here leaves the basket untouched, and only the loading flag reset below
            // runs.
            val loggedInResult = sessionManager.isLoggedIn().firstAsResult()
            try {
                when (loggedInResult) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val isLoggedIn = loggedInResult.value
                        val productId = promotion.productId
                        // Rarity type goes to promotion variant, then to analytics rarity. The
                        // value is used for the event location and for the warning screen's
                        // origin.
                        val boxType = promotion.boxRarity.boxRarityType.toPromotionVariant().toAnalyticsRarity().value
                        val location = EventLocation.Box(boxType)
                        // The promotion id is sent only for users who are not logged in; logged-in
                        // users pass null.
                        val boxLoyaltyPass = promotionId.takeUnless { isLoggedIn }

                        val addResult = basketManager.addProduct(
                            productId = productId,
                            count = 1,
                            eventLocation = location,
                            nonLoggedUserRolledBoxId = boxLoyaltyPass
                        )

                        fun onAddFailure(exception: Throwable) {
                            // A product already in the basket opens the box warning screen instead
                            // of showing a snackbar, and is not reported to errorReporter.
                            if (exception.isAlreadyExistError()) {
                                val destination = NavigationRoutes.boxWarning(
                                    requestOrigin = BoxWarningRequestOrigin.Box(
                                        productId = productId,
                                        rarity = boxType
                                    ),
                                    requestTarget = BoxWarningRequestTarget.BasketBoxProductAlreadyExist
                                )
                                emitCommand(destination.toNavArgs())
                            } else {
                                errorReporter.handleError(exception)
                                errorState.value =
                                    exception.snackbarFromThrowable(action = { addPromotionToBasket(promotion) })
                            }
                        }

                        try {
                            when (addResult) {
                                is ResponseResult.Failure -> onAddFailure(addResult.exception)
                                is ResponseResult.Success -> {
                                    // On success the app first pops back to the box fragment, then
                                    // opens recommendations for the product, so that screen sits
                                    // above the box screen.
                                    emitCommand(NavigationCommand.BackTo(R.id.boxFragment))
                                    emitCommand(
                                        NavigationRoute.AddToBasketRecommendations(productId, null).toActionCommand()
                                    )
                                }
                            }.exhaustive
                        } catch (e: Exception) {
                            // Exceptions thrown while handling the result go through the same
                            // failure path as a Failure result.
                            onAddFailure(e)
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                // errors are ignored here
            }

            // This runs after the outer try, so exceptions caught inside it still clear the adding
            // flag.
            loadingState.value = false
        }
    }

    private fun navigateBackToBox() {
        emitCommand(NavigationCommand.BackTo(R.id.boxFragment))
    }

    /**
     * When the promotion time runs out, the screen returns to the box fragment, the same target
     * used after a successful add.
     */
    private fun onPromotionExpired() {
        navigateBackToBox()
    }

    /**
     * Both clicks open the same product screen. For analytics, the primary click logs boxPrice and
     * the secondary logs catalogPrice.
     */
    private fun openProduct(isPrimary: Boolean) {
        viewModelScope.launch {
            val result = promotionState.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val promotion = result.value
                        if (promotion != null) {
                            // The event location comes from the item's rarity in the same way as
                            // in addPromotionToBasket, so select and add events share a location.
                            val location: EventLocation = EventLocation.Box(
                                promotion.boxRarity.boxRarityType.toPromotionVariant().toAnalyticsRarity().value
                            )
                            analyticsEvents.logSelectItem(
                                product = AnalyticsProduct(
                                    null,
                                    null,
                                    null,
                                    null,
                                    promotion.productId,
                                    promotion.productName,
                                    if (isPrimary) promotion.boxPrice else promotion.catalogPrice,
                                    location.location
                                ),
                                location = location
                            )
                            val route = NavigationRoutes.product(
                                ProductViewType.Product(promotion.productId),
                                location
                            )
                            emitCommand(route.toNavArgs())
                        }
                    }
                }
            } catch (e: Exception) {
                // errors are ignored here
            }
        }
    }

    /**
     * Carries both ids so the failure message names the box and the resource that were not found.
     */
    data class MissingPromotionException(
        private val boxId: Int,
        private val promotionId: String,
    ) : Exception(), DeferrableMessageProvider {
        override val deferrableMessage: DeferrableString
            get() = deferrableStringOf("No promotion found for boxId: $boxId and promotionId: $promotionId")
    }

    /**
     * Cancels the countdown explicitly and clears the reference before the base cleanup.
     */
    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null
        super.onCleared()
    }

}

/**
 * True only for an ApiErrorsException with at least one error whose code is
 * BasketBoxProductAlreadyExist, and false for any other throwable.
 */
private fun Throwable.isAlreadyExistError(): Boolean = (this as? ApiErrorsException)
    ?.errors
    ?.any { it.code == "BasketBoxProductAlreadyExist" }
    ?: false
