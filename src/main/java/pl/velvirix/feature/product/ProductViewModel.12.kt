/*
 * Drives a product screen by turning user actions into navigation commands sent through
 * emitCommand, snackbar messages written to bannerState, analytics events and error reports sent
 * to errorReporter. Product data reaches the handlers through helpers such as launchWithDetails,
 * runWithBasicData and boxPricesFlow, and reloading goes through getProduct. Seven job references
 * and four countdown controllers are kept as view model state and are all released together in
 * onCleared. Reports of displayed recommendations are deduplicated by a set of already reported
 * ids that lasts as long as the view model.
 */
package pl.velvirix.feature.product

import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import chat.ChatBubbleProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ShoppingListRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.simpleSnackbar
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toSnackbar
import pl.velvirix.lib_ui_common.webview.WebViewError
import pl.velvirix.ui.XDBreadcrumbs

/**
 * Takes four separate CountdownController instances, and onCleared stops each one, so a new timer
 * passed in here also needs a stop call there.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val recentProductsWatcher: ScreenTracker,
    private val productRepository: HotShotRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val countdownTimer: CountdownController,
    private val availabilityCountdownTimer: CountdownController,
    private val deliveryCountdown: CountdownController,
    private val auctionCountdown: CountdownController,
    private val productId: Long,
    private val boxRepository: BoxRepository,
    private val errorReporter: ErrorHandler,
    private val errorHandler: ViewItemListEventsHandler,
    private val buildVersionChecker: BuildVersionChecker,
    private val chatBubbleProvider: ChatBubbleProvider,
) : NavigationViewModel() {

    /**
     * Job handles are kept only so that onCleared can cancel all seven of them and drop the
     * references.
     */
    private var addToCartJob: Job? = null
    private var detailsJob: Job? = null
    private var priceJob: Job? = null
    private var loadJob: Job? = null
    private var availabilityJob: Job? = null
    private var descriptionJob: Job? = null
    private var stockJob: Job? = null

    /**
     * Holds at most one pending snackbar message, or null; each update replaces whatever message
     * was there before, so messages do not queue up.
     */
    private val bannerState = MutableStateFlow<UIMessage?>(null)

    // Ids of recommended products that were already reported as displayed
    private val reportedRecommendationIds = mutableSetOf<String>()

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private companion object

    /**
     * Only items whose extracted id is not yet in reportedRecommendationIds are reported. For
     * example, a first call with ids A and B reports both, and a later call with B and C reports
     * only C. Ids are added to the set before the details are fetched, so a later call never
     * repeats them.
     */
    fun onRecommendedProductsDisplayed(items: List<ProductRecommendationsItem.ProductData2>) {
        val newItems = items.filter { !reportedRecommendationIds.contains(extractProductId(it)) }
        reportedRecommendationIds.addAll(newItems.map { extractProductId(it) })
        if (newItems.isNotEmpty()) {
            // The report runs in its own coroutine in viewModelScope, inside the callback that
            // receives the loaded product details; an empty newItems skips the details lookup
            // entirely.
            launchWithDetails { productDetails ->
                viewModelScope.launch {
                    reportRecommendationsDisplayed(productDetails, newItems)
                }
            }
        }
    }

    /**
     * Turns the platform WebResourceError into a WebViewError, converting its CharSequence
     * description to a String. It reports the error first and then shows that error's display
     * message as a plain snackbar.
     */
    fun onWebViewError(url: String, resourceError: WebResourceError) {
        val webViewError = WebViewError(
            url = url,
            errorCode = resourceError.errorCode,
            description = resourceError.description.toString()
        )
        errorReporter.handleError(webViewError)
        bannerState.update {
            webViewError.displayMessage.simpleSnackbar()
        }
    }

    /**
     * Switches to the Profile tab and opens the Contact route inside it as a single command,
     * rather than navigating within the current tab.
     */
    fun openProfile() {
        emitCommand(
            NavigationCommand.OpenTabAndNavigateToDestination(
                TabBarNavHost.Profile,
                NavigationRoute.Contact
            )
        )
    }

    fun openRegulations() {
        emitCommand(
            NavigationRoute.WebView(
                WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)
            ).toDestinationArgs()
        )
    }

    /**
     * The question list is refreshed inside updateState in viewModelScope, so the work stops when
     * the view model is cleared.
     */
    fun refreshQuestions() {
        viewModelScope.launch {
            updateState { questionsRefresher() }
        }
    }

    fun reload() {
        getProduct()
    }

    /**
     * Runs under loadingCounter while shoppingListFormatter processes the fragment result. A
     * failure is reported and its throwable is shown as a snackbar. A success logs an analytics
     * event with the list name and confirms with a message that names the list. Each branch is
     * wrapped in its own try, so an exception from analytics or from reporting still ends in a
     * report and a snackbar instead of escaping the coroutine.
     */
    fun onAddListResult(result: ShoppingListFragmentResult) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val response = shoppingListFormatter.format(result)) {
                is ResponseResult.Failure -> try {
                    val exception = response.throwable
                    errorReporter.handleError(exception)
                    bannerState.update { exception.toSnackbar() }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    bannerState.update { exception.toSnackbar() }
                }

                is ResponseResult.Success -> try {
                    analytics.logLocationSearch(
                        eventLocation = EventLocation.Product,
                        results = result.listNameValue
                    )
                    bannerState.update {
                        resource(R.string.product_added_to_list, stringArg(result.listNameValue)).simpleSnackbar()
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                    bannerState.update { exception.toSnackbar() }
                }
            }.exhaustive
        }
    }

    /**
     * A snackbar with an edit-lists action appears only when the product went to several lists;
     * with a single list this method shows nothing.
     */
    fun onAddToShoppingListsResult(hasMultiList: Boolean) {
        if (hasMultiList) {
            bannerState.update {
                resource(R.string.product_added_to_lists).simpleSnackbar(
                    onClick = { runEditShoppingLists() },
                    actionText = resource(R.string.edit_lists)
                )
            }
        }
    }

    fun onAllProductBannersClick() {
        viewModelScope.launch {
            // Takes the first emission of boxPricesFlow as a ResponseResult. A failure is only
            // reported, and a success with null data ends without navigation.
            when (val result = boxPricesFlow.firstAsResult()) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.throwable)
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                }

                is ResponseResult.Success -> try {
                    val details = result.data
                    if (details != null) {
                        emitCommand(NavigationRoute.ProductPromotions(details.id, 0).toDestinationArgs())
                    }
                } catch (exception: Exception) {
                    errorReporter.handleError(exception)
                }
            }.exhaustive
        }
    }

    fun onQuestionSelected(questionData: QuestionsAndAnswersItem.QuestionData) {
        showAnswersOrAnswerQuestionBasedOnAnswerCount(questionData)
    }

    /**
     * Every job is cancelled and its reference cleared, and all four countdown controllers are
     * stopped before super.onCleared runs last.
     */
    override fun onCleared() {
        addToCartJob?.cancel()
        addToCartJob = null
        detailsJob?.cancel()
        detailsJob = null
        priceJob?.cancel()
        priceJob = null
        loadJob?.cancel()
        loadJob = null
        availabilityJob?.cancel()
        availabilityJob = null
        descriptionJob?.cancel()
        descriptionJob = null
        countdownTimer.stop()
        availabilityCountdownTimer.stop()
        deliveryCountdown.stop()
        auctionCountdown.stop()
        stockJob?.cancel()
        stockJob = null
        super.onCleared()
    }

    /**
     * Nothing is emitted unless runWithBasicData supplies a product. The route opens in Question
     * mode with the product and its own productId.
     */
    fun onAskQuestionClick() {
        runWithBasicData { product ->
            val args = NavigationRoute.ProductAskOrAnswer(
                AskOrAnswerViewType.Question,
                product,
                product.productId
            ).toDestinationArgs()
            emitCommand(args)
        }
    }

    fun goBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Forwards the scroll position straight to chatBubbleProvider without keeping any state here.
     */
    fun trackScroll(firstVisibleItemIndex: Int, pageSize: Int) {
        chatBubbleProvider.trackScroll(firstVisibleItemIndex, pageSize)
    }

    /**
     * Chooses the destination from the runtime type of breadcrumbTag. Shop opens the Home tab,
     * Groups opens the group tree, Group opens a categories list, and Category opens either a
     * product list or a categories list. Any other tag type throws.
     */
    fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.Breadcrumb) {
        when (val target = breadcrumb.breadcrumbTag) {
            is BreadcrumbTarget.ShopTarget -> {
                emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Home))
            }

            is BreadcrumbTarget.GroupsTarget -> {
                emitCommand(NavigationRoute.GroupTree.toDestinationArgs())
            }

            is BreadcrumbTarget.GroupTarget -> {
                // A group breadcrumb without a readable group id emits no command.
                val groupId = target.readGroupId()
                groupId?.let { id ->
                    emitCommand(NavigationRoute.CategoriesList(CategoriesScreenContent.Group(id)).toDestinationArgs())
                }
            }

            is BreadcrumbTarget.CategoryTarget -> {
                val categoryId = target.readCategoryId()
                // A category breadcrumb without a readable category id is silently ignored.
                if (categoryId != null) {
                    // A consumed category goes straight to a product query for that category.
                    // There, listOfNotNull turns a missing group id into an empty
                    // alternativeGroupIds list instead of a list holding null. Otherwise the
                    // categories list opens for that category, with a group id that may be null.
                    if (target.isConsumed()) {
                        emitCommand(
                            NavigationRoute.Products(
                                ProductsViewType.Query(
                                    ProductQuery(
                                        categoryIds = listOf(categoryId),
                                        alternativeGroupIds = listOfNotNull(target.readGroupId())
                                    )
                                )
                            ).toDestinationArgs()
                        )
                    } else {
                        val groupId = target.readGroupId()
                        emitCommand(
                            NavigationRoute.CategoriesList(
                                CategoriesScreenContent.Category(categoryId, groupId)
                            ).toDestinationArgs()
                        )
                    }
                }
            }

            else -> {
                // Any breadcrumb tag that is not one of the four handled BreadcrumbTarget types
                // throws an IllegalArgumentException with no message.
                throw IllegalArgumentException()
            }
        }
    }

}
