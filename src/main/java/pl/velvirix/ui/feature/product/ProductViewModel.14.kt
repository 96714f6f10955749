/*
 * Handles user actions on a product screen. Each handler either navigates at once or launches a
 * coroutine in viewModelScope that waits for the first value of one or more flows, wraps it as a
 * ResponseResult, and branches on Failure or Success. Failures always go to errorReporter. For the
 * shopping-list and trade-in actions they also become a message through ErrorStateFactory. Three
 * nullable Job fields hold background work that cancelRunningJobs stops and clears.
 * shownBannerTagIds is shared mutable state that keeps a banner impression from being logged twice
 * for the same tag id.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import cq.j_2
import dispatch.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.mapAccessoryList
import model.ProductBannerItemTag
import pl.velvirix.AppDirections
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.ShowImpression
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.FlowFirstAwaiter
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultCombiner
import pl.velvirix.lib_common.util.launchWithContext
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.toNavigationCommand
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.lib_ui_common.UiErrorHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.common.composables.ProductBannerComposables
import pl.velvirix.ui.feature.product.common.composables.ProductListItem

/**
 * productId is added to the trade-in URL. shownBannerTagIds is changed in place by
 * trackBannerImpressions, so whoever passed that list in sees every id added here.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: NavManager,
    private val productRepository: CommentsRepository,
    private val basketRepository: ProductDetailsRepository,
    private val sessionManager: SessionManager,
    private val countdownTimer: CountdownTimer,
    private val productId: Long,
    private val errorHandler: UiErrorHandler,
    private val chatBubbleManager: ChatBubbleManager,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsTracker: Lazy<*>,
    private val screenState: j_2,
    private var shownBannerTagIds: MutableList<Int>
) : NavigationViewModel() {

    private companion object

    /**
     * These fields are nullable so that cancelRunningJobs can skip work that was never started,
     * because a ?.cancel() on null does nothing.
     */
    private var alternativesJob: Job? = null
    private var bannersJob: Job? = null
    private var freeDeliveryExpirationJob: Job? = null

    fun onShoppingListActionClick() {
        viewModelScope.launch {
            val loggedInDeferred = FlowFirstAwaiter.firstAsResult(sessionManager.loggedInFlow())
            val selectedListsDeffered = FlowFirstAwaiter.flatten(FlowFirstAwaiter.firstAsResult(selectedListsFlow))
            val hasSinglePptStandardizationLaunchedDeferred = FlowFirstAwaiter.firstAsResult(eventsFlow)
            val eitherResult = ResultCombiner.combine(
                loggedInDeferred,
                selectedListsDeffered,
                hasSinglePptStandardizationLaunchedDeferred
            )

            // Every branch and the catch yield a ResponseResult. An exception thrown while
            // choosing or running a list action is therefore turned into a Failure and handled
            // below instead of escaping the coroutine.
            val result: ResponseResult<*> = when (eitherResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(eitherResult.error)

                is ResponseResult.Success -> try {
                    val (isLoggedIn, lists, pptStandardizationEventsCollected) = eitherResult.data

                    // Cases are tried from top to bottom. A logged-out user stops at resetResult
                    // before the lists are looked at. With zero lists, addToList runs. With
                    // exactly one list, for example id 7 named "Home", removeFromList gets id 7
                    // and "Home". With two or more lists, the selection is shown.
                    when {
                        !isLoggedIn -> {
                            resetResult
                        }

                        lists.isEmpty() -> {
                            addToList()
                        }

                        lists.size == 1 -> {
                            removeFromList(
                                listId = lists.first().id,
                                standalonePptStandardizationCost = pptStandardizationEventsCollected,
                                listName = lists.first().name
                            )
                        }

                        else -> {
                            showListSelection()
                        }
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            // Both branches report the error and then set messageState. If reporting the original
            // error throws, the catch reports that new exception and shows it instead, so the user
            // still gets a message.
            when (result) {
                is ResponseResult.Failure -> try {
                    val error = result.error
                    errorReporter.report(error)
                    messageState.update { _ ->
                        ErrorStateFactory.fromThrowable(error)
                    }
                } catch (e: Exception) {
                    errorReporter.report(e)
                    messageState.update { _ ->
                        ErrorStateFactory.fromThrowable(e)
                    }
                }

                is ResponseResult.Success -> try {
                    // The data is only evaluated here. The trailing Unit gives this branch the
                    // same type as the Failure branch so that exhaustive can be applied to the
                    // whole when.
                    result.data
                    Unit
                } catch (e: Exception) {
                    errorReporter.report(e)
                    messageState.update { _ ->
                        ErrorStateFactory.fromThrowable(e)
                    }
                }
            }.exhaustive
        }
    }

    fun onShowAllAlternativeProductsClick() {
        viewModelScope.launch {
            // The first uiState value supplies the product details. If that value fails, the error
            // is reported only and no message is set.
            val deffered = FlowFirstAwaiter.flatten(FlowFirstAwaiter.firstAsResult(uiState))

            when (deffered) {
                is ResponseResult.Failure -> try {
                    val error = deffered.error
                    errorReporter.report(error)
                } catch (e: Exception) {
                    errorReporter.report(e)
                }

                is ResponseResult.Success -> try {
                    val productDetails = deffered.data

                    // The product's alternativeProducts are mapped into the accessory list of a
                    // product query. The query is opened with isAlternativesViewType set, so the
                    // products screen shows them as alternatives.
                    navigateTo(toNavigationCommand(AppDirections.toProducts(ProductsViewType.Query(
                        ProductQuery(
                            accessoryList = mapAccessoryList(productDetails.alternativeProducts)
                        ),
                        isAlternativesViewType = true
                    ))))
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
            }.exhaustive
        }
    }

    fun showShoppingCart() {
        navigate(toNavigationCommand(AppDirections.toShoppingCart()))
    }

    fun onProductItemClick(item: ProductListItem) {
        // The navigation target is the id of the productDetails passed in by
        // runWithProductDetails.
        runWithProductDetails { productDetails ->
            navigateTo(
                toNavigationCommand(ProductDirections.toProduct(productDetails.id))
            )
        }
    }

    fun releaseResources() {
        setupHotShotTimerUpdates()
        observeAvailabilityExpiration()
        observeFreeDeliveryExpiration()
        setupBoxRemainingTimeUpdates()
    }

    /**
     * Each job is cancelled and then its reference is cleared. A second call in a row does
     * nothing, because every field is already null.
     */
    fun cancelRunningJobs() {
        bannersJob?.cancel()
        bannersJob = null

        alternativesJob?.cancel()
        alternativesJob = null

        freeDeliveryExpirationJob?.cancel()
        freeDeliveryExpirationJob = null
    }

    fun onTradeInClick() {
        launchWithContext(viewModelScope, launchContext()) {
            // The coroutine runs on the context returned by launchContext(). The trade-in address
            // is read from the global parameters.
            val result = _globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.TradeInWebUrl)

            when (result) {
                is ResponseResult.Failure -> try {
                    val error = result.error
                    errorReporter.report(error)
                    // Here messageState is assigned directly, while the shopping-list handler uses
                    // update. Both leave the error state built from the throwable.
                    messageState.value = ErrorStateFactory.fromThrowable(error)
                    Unit
                } catch (e: Exception) {
                    errorReporter.report(e)
                    messageState.value = ErrorStateFactory.fromThrowable(e)
                    Unit
                }

                is ResponseResult.Success -> try {
                    val url = result.data.a()
                    // A null URL leaves the view state unchanged and shows no error, so the
                    // trade-in view simply does not open.
                    if (url != null) {
                        // The product id is appended as a query part. If productId is
                        // 42, the result is url + "?productId=42".
                        _viewState.update { _ ->
                            ViewState.InitializeTradeInWebView(url + "?productId=$productId")
                        }
                    }
                    Unit
                } catch (e: Exception) {
                    errorReporter.report(e)
                    messageState.value = ErrorStateFactory.fromThrowable(e)
                    Unit
                }
            }.exhaustive
        }
    }

    /**
     * Banners whose tag id was already logged are removed first. Each remaining banner is then
     * logged as a ShowImpression and its id is recorded. For example, with shown ids [3] and
     * banners tagged 3 and 5, only 5 is logged and the list becomes [3, 5]. The filter runs once
     * before any id is added, so two new banners with the same id in one call are both logged.
     */
    fun trackBannerImpressions(items: List<ProductBannerComposables.ProductBannerArgs>) {
        val visibleBannerItems = items.filterNot {
            // The cast throws ClassCastException when a banner's tag is not a
            // ProductBannerItemTag. That exception ends the whole call, and nothing is logged for
            // it.
            val tag =
                it.tag as ProductBannerItemTag

            shownBannerTagIds.contains(tag.id)
        }

        visibleBannerItems.forEach { banner ->
            val tag = banner.tag as ProductBannerItemTag

            analytics.logEvent(
                ShowImpression(
                    eventAction = tag.type.analyticsName,
                    eventLabel = banner.label,
                    eventValue = tag.id.toString(),
                    componentName = banner.componentName
                )
            )
            // The id is recorded only after its event is logged, so later calls skip this banner.
            shownBannerTagIds.add(tag.id)
        }
    }

    fun getScreenState(): j_2 {
        return screenState
    }

    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }
}
