/*
 * Backs a screen for drawing boxes by keeping private MutableStateFlows for statistics, promotion
 * lists, drawn boxes, the selected variant and a pending message, and merging them with the login
 * and customer-data flows into one BoxScreenUIState. refreshAll starts three independent
 * coroutines that each fetch from BoxRepository, write only their own state, and on failure report
 * the error and set a snackbar message whose retry runs refreshAll again. When progress is
 * requested, refreshCounterState counts the fetches still running, and uiState shows a refresh
 * while it is above zero. The buy action either calls a navigation callback the UI has set, or
 * draws one box, stores it and refreshes without progress.
 */
package pl.velvirix.ui.feature.box

import android.util.Log
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.display.PriceFormatter
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toPromotionVariant
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.box.common.composables.BoxPotentialPromotion
import app.box.price.BoxPriceData

@HiltViewModel
internal class BoxViewModel @Inject constructor(
    private val boxRepository: BoxRepository,
    private val errorHandler: ErrorHandler,
    private val shownImageCache: ShownImageCache,
    tokenRepository: TokenRepository,
    private val priceFormatter: PriceFormatter,
    appSettings: AppSettings,
    applicationInfo: ApplicationInfo,
) : ViewModel() {

    // region variables

    private val refreshCounterState = MutableStateFlow(0)

    /**
     * Each drawn item is paired with a fresh random UUID string, so identical items from separate
     * draws stay distinct; onCloseBoxesRevealed empties it.
     */
    private val drawnBoxesState: MutableStateFlow<List<BoxWithResult>> = MutableStateFlow(listOf())
    /**
     * Replaced as a whole by getBoxPotentialPromotions; whether it is empty drives
     * isYourDrawingsNotEmpty, and only its first few entries reach the UI.
     */
    private val yourDrawnBoxesState: MutableStateFlow<List<BoxPotentialPromotion>> = MutableStateFlow(listOf())
    /**
     * Null until the first successful statistics fetch; while it is null and the user is logged
     * in, uiState reports isLoading.
     */
    private val statisticsState: MutableStateFlow<BoxRepository.BoxStatistics?> = MutableStateFlow(null)
    /**
     * Each pair holds a variant and its reward items, and getLastRolledItems only stores pairs
     * with exactly four items.
     */
    private val promotionsState: MutableStateFlow<List<Pair<BoxPromotionVariant, List<BoxLastRewardItem>>>> =
        MutableStateFlow(listOf())
    /**
     * Null until selectPromotion sets it or getLastRolledItems picks the first available variant;
     * it is mapped to currentPromotionIndex in uiState.
     */
    private val selectedPromotionVariantState: MutableStateFlow<BoxPromotionVariant?> =
        MutableStateFlow(null)
    private val messageState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    /**
     * When above zero, this count replaces 5 as the cap on yourDrawnBoxes, forces isRefreshing and
     * isYourDrawingsNotEmpty to true, and triggers the debug log.
     */
    private val openedBoxesDevState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Appends the build time in parentheses only when the developer flag is true, and it emits an
     * empty string until both sources have produced a value.
     */
    val versionString = combine(
        appSettings.isDeveloper(),
        applicationInfo.getApplicationVersionName(),
    ) { isDev, version ->
        if (isDev) "$version (${applicationInfo.getApplicationBuildTime()})" else version
    }.asStateFlowWhileSubscribed(viewModelScope, Constants.LOCAL_STATE_TIMEOUT, "")

    /**
     * A null setting is treated as false.
     */
    val gotItFirstBoxState = appSettings.isBoxGotItFirstBoxEnabled().map { it ?: false }

    /**
     * The inner combine builds the base state from six flows, and the outer one adds the message,
     * refresh flag and selection. With openedBoxesDevState at 0 and eight drawn boxes, take(5)
     * keeps five. isUsedFirstBox is true whenever customer data is missing or
     * allowedDrawingWelcomeBox is not exactly true.
     */
    @Stable
    val uiState = combine(
        combine(
            tokenRepository.isLoggedInFlow(),
            tokenRepository.getCustomerDataFlow().map {
                // A failed customer-data response becomes null, which makes isUsedFirstBox true.
                when (it) {
                    is ResponseResult.Failure -> null
                    is ResponseResult.Success -> it.value
                }
            },
            statisticsState,
            promotionsState,
            drawnBoxesState,
            yourDrawnBoxesState,
        ) { isLoggedIn, customerData, statistics, promotions, drawnBoxes, yourDrawnBoxes ->
            BoxScreenUIState(
                isLoading = isLoggedIn && (statistics == null || promotions.isEmpty()),
                isLoggedIn = isLoggedIn,
                isUsedFirstBox = customerData?.allowedDrawingWelcomeBox != true,
                statistics = statistics,
                selectedPromotionVariant = null,
                promotions = promotions,
                drawnBoxes = drawnBoxes,
                isYourDrawingsNotEmpty = yourDrawnBoxes.isNotEmpty(),
                yourDrawnBoxes = yourDrawnBoxes.take(if (openedBoxesDevState.value > 0) openedBoxesDevState.value else 5),
            )
        },
        messageState,
        refreshCounterState,
        combine(openedBoxesDevState, selectedPromotionVariantState) { x, y -> Pair(x, y) },
    ) { state, lastNetworkError, refreshCounter, openedBoxesDevState ->
        if (openedBoxesDevState.first > 0) {
            // The figures are the count multiplied by 5 and 2, so a count of 3 logs 15 and 6, and
            // "?" stands in for prices while statistics are null.
            Log.d("BoxViewModel", "Opened ${openedBoxesDevState.first} boxes " +
                "score: ${openedBoxesDevState.first * 5} xkoins " +
                "price: ${openedBoxesDevState.first * 2} zl " +
                "price of regular product: ${if (state.statistics != null) state.statistics.regularPromotionPriceValue else "?"} zl " +
                "price of omnibus product: ${if (state.statistics != null) state.statistics.omnibusPriceValue else "?"} zl")
        }

        // If a variant is selected, indexOfFirst finds its position, so promotions [A, B, C] with
        // B selected gives 1, and a variant missing from the list gives -1. If none is selected,
        // the base state's index is kept.
        state.copy(
            isRefreshing = refreshCounter > 0 || openedBoxesDevState.first > 0,
            lastNetworkError = lastNetworkError,
            currentPromotionIndex = selectedPromotionVariantState.value?.let {
                state.promotions.indexOfFirst { p -> p.first == selectedPromotionVariantState.value }
            } ?: state.currentPromotionIndex,
            isYourDrawingsNotEmpty = state.isYourDrawingsNotEmpty || openedBoxesDevState.first > 0,
            yourDrawnBoxes = state.yourDrawnBoxes.take(if (openedBoxesDevState.first > 0) openedBoxesDevState.first else 5)
        )
    }.asStateFlowWhileSubscribed(
        coroutineScope = viewModelScope,
        BoxScreenUIState()
    )

    /**
     * The UI sets this callback; while it is non-null, both nextBoxPage and buyBox only invoke it
     * and make no request.
     */
    internal val navigationButtonFunctionState = MutableStateFlow<(() -> Unit)?>(null)

    val nextBoxPage = suspend { onNextBoxPage() }

    val buyBox = suspend { onBoxBuyClick() }

    /**
     * refresh counts its fetches in refreshCounterState so isRefreshing shows, while pullToRefresh
     * fetches without touching the counter.
     */
    val refresh = suspend { refreshAll(true) }

    val pullToRefresh = suspend { refreshAll(false) }

    val regulationButtonAction = suspend { onRegulationButtonClick() }

    fun selectPromotion(promotion: BoxPromotionVariant) {
        // On a MutableStateFlow tryEmit always succeeds and replaces the value, and selecting the
        // current variant again emits nothing new.
        selectedPromotionVariantState.tryEmit(promotion)
    }

    // endregion

    // region actions

    private fun onNextBoxPage() = navigationButtonFunctionState.value?.invoke()

    /**
     * Empties both lists, which also makes isYourDrawingsNotEmpty false unless the dev count is
     * set.
     */
    fun onCloseBoxesRevealed() {
        drawnBoxesState.value = listOf()
        yourDrawnBoxesState.value = listOf()
    }

    /**
     * The draw runs only when no navigation callback is set, so the same button either navigates
     * or buys.
     */
    private suspend fun onBoxBuyClick() {
        val navigationFunction = navigationButtonFunctionState.value
        if (navigationFunction != null) {
            navigationFunction()
        } else {
            when (val result = boxRepository.drawBoxes(1)) {
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    // The retry reruns the whole method, including the navigation-callback check.
                    messageState.update { result.exception.snackbarFromThrowable(onRetry = ::onBoxBuyClick) }
                    return
                }
                is ResponseResult.Success -> {
                    val opened = result.value
                    drawnBoxesState.value = opened.map { BoxWithResult(it, UUID.randomUUID().toString()) }
                    // refreshAll only launches coroutines and returns, so the fetched data arrives
                    // later; passing false keeps isRefreshing unchanged.
                    refreshAll(false)
                    delay(10)
                }
            }
        }
    }

    private suspend fun onRegulationButtonClick() {
    }

    /**
     * The three fetches run concurrently and may finish in any order. Each failure replaces
     * messageState, so the last failure to finish decides which snackbar is shown.
     */
    private fun refreshAll(showProgress: Boolean) {
        getBoxStatistics(showProgress)
        getLastRolledItems(showProgress)
        getBoxPotentialPromotions(showProgress)
    }

    private fun getBoxStatistics(showProgress: Boolean) {
        viewModelScope.launch {
            // Incremented before the request and decremented after the try/catch, so with three
            // fetches started by refresh the counter goes up to 3 and back down to 0 as each one
            // ends.
            if (showProgress) refreshCounterState.value++

            val result = boxRepository.getBoxStatistics()
            // an exception while handling the result is reported like a failed request
            try {
                when (result) {
                    is ResponseResult.Success -> {
                        statisticsState.value = result.value
                    }
                    is ResponseResult.Failure -> {
                        errorHandler.handleError(result.exception)
                        messageState.update {
                            // The retry reruns all three fetches, not only the statistics request.
                            result.exception.snackbarFromThrowable(onRetry = {
                                refreshAll(showProgress)
                            })
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                errorHandler.handleError(e)
                messageState.update {
                    e.snackbarFromThrowable(onRetry = {
                        refreshAll(showProgress)
                    })
                }
            }

            if (showProgress) refreshCounterState.value--
        }
    }

    private fun getLastRolledItems(showProgress: Boolean) {
        viewModelScope.launch {
            if (showProgress) refreshCounterState.value++

            val result = boxRepository.fetchLastRolledItems()
            // an exception while handling the result is reported like a failed request
            try {
                when (result) {
                    is ResponseResult.Success -> {
                        // take(4) and then size >= 4 keep only the groups with at least four
                        // items, cut to four: a group of six is kept as four, and a group of three
                        // is dropped.
                        promotionsState.value =
                            result.value.map { rarityItems -> Pair(rarityItems.rarity.type.toPromotionVariant(), rarityItems.itemList.take(4)) }.filter { p -> p.second.size >= 4 }
                        // Keeps the current selection if that variant is still listed, otherwise
                        // falls back to the first one; an empty list leaves the selection
                        // unchanged.
                        val first = promotionsState.value.find { it.first == selectedPromotionVariantState.value}?.first ?: promotionsState.value.firstOrNull()?.first
                        if (first != null) selectedPromotionVariantState.value = first
                    }
                    is ResponseResult.Failure -> {
                        messageState.update {
                            result.exception.snackbarFromThrowable(onRetry = {
                                refreshAll(showProgress)
                            })
                        }
                        errorHandler.handleError(result.exception)
                    }
                }.exhaustive
            } catch (e: Exception) {
                messageState.update {
                    e.snackbarFromThrowable(onRetry = {
                        refreshAll(showProgress)
                    })
                }
                errorHandler.handleError(e)
            }

            if (showProgress) refreshCounterState.value--
        }
    }

    private fun getBoxPotentialPromotions(showProgress: Boolean) {
        viewModelScope.launch {
            if (showProgress) refreshCounterState.value++

            val result = boxRepository.getBoxWidget(5)
            // an exception while handling the result is reported like a failed request
            try {
                when (result) {
                    is ResponseResult.Success -> {
                        yourDrawnBoxesState.update {
                            result.value.itemList.map { box ->
                                val price = box.promotionInfoValue?.boxPriceValue.orDefault(box.boxPriceValue)
                                BoxPotentialPromotion(
                                    id = box.promotionDetailsValue.id,
                                    name = box.promotionDetailsValue.name,
                                    imageUrl = box.promotionDetailsValue.photo?.component2(),
                                    regularPrice = BoxPriceData(
                                        priceFormatter.formatBigPrice(box.promotionInfoValue?.regularPriceValue.orDefault(box.boxPriceValue)),
                                        if (box.promotionInfoValue?.regularPromotionGainValue != null) box.promotionInfoValue?.regularPromotionGainValue?.toBoxPromotionGain() else null,
                                    ),
                                    omnibusPrice = if (box.promotionInfoValue?.omnibusPriceValue != null) BoxPriceData(
                                        priceFormatter.formatBigPrice(box.promotionInfoValue!!.omnibusPriceValue),
                                        box.promotionInfoValue!!.promotionGainValue?.toBoxPromotionGain(),
                                    ) else null,
                                    formattedPrice = priceFormatter.formatBigPrice(price),
                                    value = price,
                                    boxVariant = box.boxRarityValue.type.toPromotionVariant(),
                                    rating = box.productCommentsStatisticsValue.rating,
                                    ratingCount = box.productCommentsStatisticsValue.ratingCount
                                )
                            }
                        }
                    }
                    is ResponseResult.Failure -> {
                        errorHandler.handleError(result.exception)
                        messageState.update {
                            result.exception.snackbarFromThrowable(onRetry = {
                                refreshAll(showProgress)
                            })
                        }
                    }
                }.exhaustive
            } catch (e: Exception) {
                errorHandler.handleError(e)
                messageState.update {
                    e.snackbarFromThrowable(onRetry = {
                        refreshAll(showProgress)
                    })
                }
            }

            // Always matches the increment above, because both the success and failure paths end
            // in the try/catch before reaching this line.
            if (showProgress) refreshCounterState.value--
        }
    }

    // endregion

}
