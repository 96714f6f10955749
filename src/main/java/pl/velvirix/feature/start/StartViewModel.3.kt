/*
 * Holds the start screen's state in MutableStateFlow fields and starts the coroutines that fill
 * part of it. A box widget request turns each promotion into a display item in bannerSlotsState.
 * The hot shot flow combined with bannersLoaded triggers screen view tracking, and account changes
 * combined with refresh events reload the last order into accountState. Failures go to
 * errorHandler and become a UIMessage in kFlowState, while the reset functions cancel work and set
 * flags back to false and lists back to null.
 */
package pl.velvirix.feature.start

import androidx.lifecycle.viewModelScope
import formatting.DealFormatter
import app.display.PriceFormatter
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.AppConfig
import pl.velvirix.lib_common.asResultFlow
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.CoroutineDispatcherProvider
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_composables.start.box.BoxWidgetItem
import pl.velvirix.lib_interactor.CarouselProductsInteractor
import pl.velvirix.lib_interactor.GroupsInteractor
import pl.velvirix.lib_manager.SessionManager
import pl.velvirix.lib_repository.BannerRepository
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.CategoryRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_ui_common.Dialogs
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.box.toBoxPromotionGain
import pl.velvirix.lib_ui_common.box.toBoxPromotionVariant
import pl.velvirix.lib_ui_common.toUIMessage
import pl.velvirix.lib_ui_common.util.ColorResolver
import promotion.PromotionPriceLabel

// Excerpt: this part of StartViewModel holds the state fields and the code that
// resets screen state and sets up the box widget, hot shot and last order updates.
// Members used here but declared in other parts:
//   private fun cancelJobs()
//   private fun trackHomeScreenView()
//   private fun loadHotShot(flag: Boolean = ...)
//   errorHandler
//   refreshEvents
class StartViewModel(
    private val contentRepository: ContentRepository,
    private val analytics: AnalyticsEvents,
    private val hotShotRepository: HotShotRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val dateTimeFormatter: DateTimeFormatter,
    private val priceFormatter: PriceFormatter,
    private val appConfig: AppConfig,
    private val sessionManager: SessionManager,
    private val dialogs: Dialogs,
    private val dealFormatter: DealFormatter,
    private val categoryRepository: CategoryRepository,
    private val basketRepository: BasketRepository,
    private val colorResolver: ColorResolver,
    private val bannerRepository: BannerRepository,
    private val carouselProductsInteractor: CarouselProductsInteractor,
    private val bannerWidthPxCalculator: (Int) -> Int,
    private val boxRepository: BoxRepository,
    private val groupsInteractor: GroupsInteractor,
    private val maxItems: Int,
    private val pageSize: Int,
    private val featureFlag: Boolean,
    private val isOnboardingShown: Boolean,
) : NavigationViewModel() {

    /**
     * Holds the collection started by setupHotShotCounterUpdates, which cancels any previous job
     * before storing a new one, so only one tracking collector runs at a time.
     */
    private var accountJob: Job? = null
    /**
     * The nullable state fields start as null and the Boolean flags start as false; resetState
     * sets many of them back to these same starting values.
     */
    private val headerState = MutableStateFlow<List<NewsItem.News2>?>(null)
    private val kFlowState = MutableStateFlow<UIMessage?>(null)
    private val carouselState = MutableStateFlow<List<ProductsItem>?>(null)
    private val dataFlag = MutableStateFlow(false)
    private val historyState = MutableStateFlow<List<String>?>(null)
    private val productsState = MutableStateFlow<List<ProductsItem>?>(null)
    private val errorState2 = MutableStateFlow<List<ProductsItem>?>(null)
    private val cartState = MutableStateFlow<List<ProductsItem>?>(null)
    private val compareState = MutableStateFlow<List<ProductsItem>?>(null)
    private val accountState = MutableStateFlow<Order?>(null)
    private val emptyFlag = MutableStateFlow(false)
    private val errorFlag = MutableStateFlow(false)
    private val guidesLoaded = MutableStateFlow(false)
    private val deliveryState = MutableStateFlow(false)
    private val boxState = MutableStateFlow(false)
    private val lastOrderFlow = MutableStateFlow(false)
    private val ordersState = MutableStateFlow(false)
    private val bannersLoaded = MutableStateFlow(false)
    private val bannerSlotsState = MutableStateFlow<List<BoxWidgetItem>?>(null)
    /**
     * Cancelled and set to null in resetRefreshing.
     */
    private var boxWidgetJob: Job? = null

    /**
     * Clears the error flag and the hot shot repository state, then calls loadHotShot with its
     * default argument.
     */
    private fun resetRefreshing() {
        boxWidgetJob?.cancel()
        boxWidgetJob = null
        errorFlag.update { false }
        hotShotRepository.reset()
        // The load runs only after hotShotRepository.reset(), so it starts from a cleared
        // repository.
        loadHotShot()
    }

    private fun setupBoxWidgetUpdates() {
        viewModelScope.launch {
            // The when is used as an expression with .exhaustive, so both ResponseResult cases
            // must be handled; the request passes the number as given.
            when (val response = boxRepository.getBoxWidget(5)) {
                is ResponseResult.Failure -> {
                    // If handleError or toUIMessage throws while the failure is being reported,
                    // the new exception is reported in its place, so the launched coroutine does
                    // not end with an uncaught exception.
                    try {
                        val error = response.exception
                        errorHandler.handleError(error)
                        kFlowState.update { error.toUIMessage() }
                    } catch (e: Exception) {
                        errorHandler.handleError(e)
                        kFlowState.update { e.toUIMessage() }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        val widget = response.value
                        // Replaces the whole list with one BoxWidgetItem per entry in
                        // widget.itemList, in the same order; an empty itemList gives an empty
                        // list, not null.
                        bannerSlotsState.update {
                            widget.itemList.map { promotion ->
                                val name = promotion.product.name
                                val photoUrl = promotion.product.photo?.url
                                // A label is built only when primaryPrice is present; its gain may
                                // still be null, for example a promotion with a primary price but
                                // no primaryPriceGain gives a label with a price and a null gain.
                                val primaryLabel = if (promotion.promotionInfo?.primaryPrice != null) {
                                    PromotionPriceLabel(
                                        priceFormatter.format(promotion.promotionInfo!!.primaryPrice),
                                        promotion.promotionInfo!!.primaryPriceGain?.toBoxPromotionGain()
                                    )
                                } else {
                                    null
                                }
                                // Same rule as the primary label, applied to the secondary price
                                // and its gain.
                                val secondaryLabel = if (promotion.promotionInfo?.secondaryPrice != null) {
                                    PromotionPriceLabel(
                                        priceFormatter.format(promotion.promotionInfo!!.secondaryPrice),
                                        promotion.promotionInfo!!.secondaryPriceGain?.toBoxPromotionGain()
                                    )
                                } else {
                                    null
                                }
                                // the promotion price wins over the regular one when present
                                val price = priceFormatter.format(
                                    promotion.promotionInfo?.promotionPrice.orDefault(promotion.price)
                                )
                                // Arguments are positional, so their order must match the
                                // BoxWidgetItem constructor.
                                BoxWidgetItem(
                                    name,
                                    photoUrl,
                                    primaryLabel,
                                    secondaryLabel,
                                    price,
                                    promotion.badge.text,
                                    promotion.badge.variant.toBoxPromotionVariant()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // If any promotion fails to map, the exception escapes the update lambda
                        // before a new value is set, so bannerSlotsState keeps its earlier list
                        // and only the error message changes.
                        errorHandler.handleError(e)
                        kFlowState.update { e.toUIMessage() }
                    }
                }
            }.exhaustive
        }
    }

    private fun setupHotShotCounterUpdates() {
        // Cancelling first means that calling this again replaces the tracking collector instead
        // of adding a second one.
        accountJob?.cancel()
        accountJob = viewModelScope.launch {
            // The emitted values are ignored: each emission of the combined flow, whether from a
            // hot shot result or a change in bannersLoaded, calls trackHomeScreenView once more.
            Flows.combineLatest(hotShotRepository.getHotShotFlow().asResultFlow(), bannersLoaded)
                .collect { trackHomeScreenView() }
        }
    }

    private fun resetState() {
        // cancelJobs runs before any state is cleared, so work stopped by it cannot write into
        // state after it has been reset.
        cancelJobs()
        emptyFlag.update { false }
        carouselState.update { null }
        // Flags go back to false, lists go back to null, and each matching interactor or
        // repository is reset alongside its state.
        groupsInteractor.reset()
        errorFlag.update { false }
        hotShotRepository.reset()
        carouselProductsInteractor.reset()
        guidesLoaded.update { false }
        ordersState.update { false }
        carouselProductsInteractor.resetGuides()
        deliveryState.update { false }
        productsState.update { null }
        carouselProductsInteractor.resetProducts()
        boxState.update { false }
        errorState2.update { null }
        carouselProductsInteractor.resetSecondaryProducts()
        lastOrderFlow.update { false }
        historyState.update { null }
        carouselProductsInteractor.resetHistory()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setupLastOrderUpdates() {
        // mapLatest cancels a getLastOrder call that is still running when a new account value or
        // refresh event arrives, so only the newest request can reach accountState.
        viewModelScope.launch {
            Flows.combineLatest(
                dialogs.observeAccount(),
                // emit once so the last order is loaded without waiting for a refresh
                refreshEvents.onStart { emit(Unit) }
            )
                .mapLatest { basketRepository.getLastOrder() }
                .map { result -> if (result is ResponseResult.Success) result.value else null }
                .collect { order -> accountState.update { order } }
        }
    }

    companion object
}
