package pl.velvirix.ui.feature.box.content

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.CoroutineDispatcher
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
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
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
import pl.velvirix.lib_ui_common.box.toBoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBoxType
import pl.velvirix.lib_ui_common.box.toPromotionStatus
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.toUIMessage
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.util.startIntervalTimer
import pricing.PromotionPrice
import zp.b1_2

/**
 * Shows one promotion from one box, found by boxId and promotionId, with a countdown to its end
 * time and an add-to-basket action.
 */
class BoxContentViewModel(
    private val boxRepository: BoxRepository,
    private val boxId: Int,
    private val promotionId: String,
    private val timeRepository: TimeRepository,
    private val promotionTimerDispatcher: CoroutineDispatcher = b1_2.a(),
    private val nowProvider: Clock = Clock.DEFAULT,
    private val basketManager: BasketManager,
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    private val promotionState = MutableStateFlow<DetailedRolledItem?>(null)
    private val loadingState = MutableStateFlow(false)
    private val errorState = MutableStateFlow<UIMessage?>(null)

    private var timerJob: Job? = null

    /**
     * Rebuilt whenever any of the four sources emits. While no promotion is loaded, promotion data
     * is null but the error and loading flags still pass through.
     */
    val uiState: StateFlow<PromotionUiState> = Flows.combine(
        promotionState,
        loadingState,
        errorState,
        getIsLoading()
    ) { promotion, isAddingToBasket, error, isLoading ->
        var promotionData: PromotionData? = null
        if (promotion != null) {
            val variant = promotion.boxInfo.variant.toBoxPromotionVariant()
            // Standard boxes show no title, and every other variant shows the box title.
            val title = promotion.boxInfo.title.takeIf { variant != BoxPromotionVariant.Standard }
            val promotionName = promotion.promotionName
            val photoUrl = promotion.photoUrl
            val productName = promotion.productName
            val rating = promotion.rating
            val ratingCount = promotion.ratingCount
            val regularPrice = PromotionPrice(
                priceFormatter.format(promotion.regularPrice),
                promotion.regularPriceGain?.toBoxPromotionGain()
            )
            // The previous price is optional, and without it no second price is shown.
            val previousPrice = if (promotion.previousPrice != null) {
                PromotionPrice(
                    priceFormatter.format(promotion.previousPrice!!),
                    promotion.previousPriceGain?.toBoxPromotionGain()
                )
            } else {
                null
            }
            promotionData = PromotionData(
                variant,
                title,
                promotionName,
                photoUrl,
                productName,
                rating,
                ratingCount,
                regularPrice,
                previousPrice,
                priceFormatter.format(promotion.promotionPrice),
                promotion.promotionPrice,
                promotion.endTime,
                promotion.status.toPromotionStatus(),
                promotion.promotionId
            )
        }
        PromotionUiState(promotionData, error, isLoading, isAddingToBasket)
    }.stateInScope(PromotionUiState.EMPTY)

    /**
     * The fetch is started before the timer collector. promotionState starts as null, so the first
     * timer call returns without starting anything.
     */
    init {
        fetchPromotion()
        setupTimerUpdates()
    }

    private fun setupTimerUpdates() {
        viewModelScope.launch {
            promotionState
                .onEach { startPromotionTimer(it) }
                .collect()
        }
    }

    private suspend fun startPromotionTimer(promotion: DetailedRolledItem?) {
        // Runs on every promotionState emission, so the previous timer is cancelled first to keep
        // at most one running, including when the promotion becomes null.
        timerJob?.cancel()
        if (promotion == null) return
        // A promotion without an end time gets no timer.
        val finishTime = promotion.endTime ?: return
        // Asks the server for fresh time rather than a cached value, so the countdown starts from
        // the current server time.
        val nowTimeResult = timeRepository.getServerTime(useCache = false)
        // Falls back to the local clock when the server time is unavailable
        val nowTime = nowTimeResult.getOrDefault(nowProvider.now())
        // The countdown runs on the injected dispatcher, and when it finishes it pops back to the
        // box screen.
        timerJob = viewModelScope.launch(promotionTimerDispatcher) {
            startIntervalTimer(
                nowTime = nowTime,
                finishTime = finishTime,
                onTick = {},
                onFinish = {
                    timerJob?.cancel()
                    onPromotionExpired()
                }
            )
        }
    }

    fun onAddToBasketClick() {
        viewModelScope.launch {
            // Takes the current promotion. While it is still null (not loaded), the click does
            // nothing.
            val result = promotionState.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val promotion = result.data
                        if (promotion != null) {
                            addPromotionToBasket(promotion)
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                // errors are ignored here
            }
        }
    }

    fun onRetryClick() {
        navigateUp()
    }

    fun onBackClick() = navigateUp()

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
        navigateUp()
    }

    private fun fetchPromotion() {
        viewModelScope.launchWithLoading(getProgressState()) {
            val boxesResult = boxRepository.getBoxes()
            val promotionResult: ResponseResult<DetailedRolledItem> = when (boxesResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(boxesResult.error)
                is ResponseResult.Success -> try {
                    // Both boxId and promotionId must match, and the first match wins. No match
                    // becomes MissingPromotionException rather than a null promotion.
                    val promotion = boxesResult.data.find { it.boxId == boxId && it.promotionId == promotionId }
                    if (promotion != null) ResponseResult.Success(promotion)
                    else ResponseResult.Failure(MissingPromotionException(boxId, promotionId))
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            fun onFetchFailure(throwable: Throwable) {
                // Retrying runs the whole fetch again, and the message replaces any earlier error.
                errorState.update { throwable.toUIMessage(onRetry = { fetchPromotion() }) }
                errorReporter.handleError(throwable)
            }

            try {
                when (promotionResult) {
                    is ResponseResult.Failure -> onFetchFailure(promotionResult.error)
                    is ResponseResult.Success -> promotionState.value = promotionResult.data
                }.exhaustive
            } catch (e: Exception) {
                onFetchFailure(e)
            }
        }
    }

    private fun addPromotionToBasket(promotion: DetailedRolledItem) {
        viewModelScope.launch {
            // This flag feeds isAddingToBasket in uiState, while isLoading comes from
            // getIsLoading().
            loadingState.value = true

            val loggedInResult = sessionManager.isLoggedIn().firstAsResult()
            try {
                when (loggedInResult) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val isLoggedIn = loggedInResult.data
                        val productId = promotion.productId
                        val boxType = promotion.boxInfo.variant.toBoxPromotionVariant().toBoxType().trackingName
                        val location = EventLocation.Box(boxType)
                        // Guests send the promotion id as the loyalty pass, and logged-in users
                        // send null.
                        val boxLoyaltyPass = promotionId.takeUnless { isLoggedIn }

                        val addResult = basketManager.addProduct(
                            productId = productId,
                            quantity = 1,
                            eventLocation = location,
                            boxLoyaltyPass = boxLoyaltyPass
                        )

                        fun onAddFailure(exception: Throwable) {
                            // A duplicate box product in the basket opens the box warning screen
                            // instead of showing an error, and it is not reported.
                            if (exception.isAlreadyExistError()) {
                                val destination = NavigationRoutes.factory.boxWarning(
                                    origin = BoxWarningRequestOrigin.Box(
                                        productId = productId,
                                        boxType = boxType
                                    ),
                                    target = BoxWarningRequestTarget.BasketBoxProductAlreadyExist
                                )
                                navigateTo(navigationCommandOf(destination))
                            } else {
                                errorReporter.handleError(exception)
                                // Retrying adds the same promotion again rather than reloading it.
                                errorState.value =
                                    exception.toUIMessage(onRetry = { addPromotionToBasket(promotion) })
                            }
                        }

                        try {
                            when (addResult) {
                                is ResponseResult.Failure -> onAddFailure(addResult.error)
                                is ResponseResult.Success -> {
                                    // Pops back to the box screen before opening recommendations,
                                    // so the recommendations screen is not stacked on top of this
                                    // content screen.
                                    navigateTo(NavigationCommand.PopBackStack(R.id.boxFragment))
                                    navigateTo(
                                        routeCommandOf(
                                            NavigationRoute.AddToBasketRecommendations(productId, null)
                                        )
                                    )
                                }
                            }.exhaustive
                        } catch (e: Exception) {
                            onAddFailure(e)
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                // errors are ignored here
            }

            // Reached after success, failure or a swallowed exception, so the adding flag is
            // always cleared.
            loadingState.value = false
        }
    }

    private fun navigateBackToBox() {
        navigateTo(NavigationCommand.PopBackStack(R.id.boxFragment))
    }

    private fun onPromotionExpired() {
        navigateBackToBox()
    }

    private fun openProduct(isPrimary: Boolean) {
        viewModelScope.launch {
            // Does nothing until the promotion has loaded, and any error while logging or
            // navigating is swallowed.
            val result = promotionState.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Failure -> Unit
                    is ResponseResult.Success -> {
                        val promotion = result.data
                        if (promotion != null) {
                            val location: EventLocation = EventLocation.Box(
                                promotion.boxInfo.variant.toBoxPromotionVariant().toBoxType().trackingName
                            )
                            analyticsEvents.logSelectItem(
                                product = AnalyticsProduct(
                                    null,
                                    null,
                                    null,
                                    null,
                                    promotion.productId,
                                    promotion.productName,
                                    if (isPrimary) promotion.promotionPrice else promotion.regularPrice,
                                    location.location
                                ),
                                eventLocation = location
                            )
                            val route = NavigationRoutes.factory.productDetails(
                                ProductViewType.Product(promotion.productId),
                                location
                            )
                            navigateTo(navigationCommandOf(route))
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                // errors are ignored here
            }
        }
    }

    /**
     * Used when the box list loads but holds no matching promotion. The message names both ids.
     */
    data class MissingPromotionException(
        private val boxId: Int,
        private val promotionId: String,
    ) : Exception(), DeferrableMessageProvider {
        override fun deferrableMessage(): DeferrableString {
            return deferrableString("No promotion found for boxId: $boxId and promotionId: $promotionId")
        }
    }

    /**
     * The timer job is cancelled and its reference dropped before the ViewModel is cleared.
     */
    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null
        super.onCleared()
    }

}

/**
 * True only for an ApiErrorsException with at least one error whose context is
 * BasketBoxProductAlreadyExist, and false for any other throwable.
 */
private fun Throwable.isAlreadyExistError(): Boolean = (this as? ApiErrorsException)
    ?.errors
    ?.any { it.context == "BasketBoxProductAlreadyExist" }
    ?: false
