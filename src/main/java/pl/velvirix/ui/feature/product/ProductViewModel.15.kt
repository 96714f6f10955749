/*
 * Handles the user actions of a product screen by sending analytics events, logging errors,
 * publishing user-facing messages into messageState and issuing navigation commands through
 * navigateTo. Asynchronous work runs in viewModelScope, so it stops when the view model is
 * cleared. excludedProductIds is kept across calls so that each displayed product item is reported
 * to analytics once. The job fields and the four countdown timers are released together in
 * onCleared, which must run before the view model is discarded.
 */
package pl.velvirix.ui.feature.product

import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.util.FlowFirstAwaiter
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchSafe
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.Screen
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.forward
import pl.velvirix.lib_navigation.forwardRoute
import pl.velvirix.lib_repository.BasketRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DeliveryRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.ProductUiState
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.messageId
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.plainText
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toMessage
import pl.velvirix.lib_ui_common.webview.WebViewError
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.ui.Breadcrumbs
import pl.velvirix.ui.feature.product.common.composables.ProductsCarousel.ProductItem
import pl.velvirix.ui.feature.product.common.composables.QuestionsSection.ProductQuestionData
import pl.velvirix.ui.feature.product.questions.ask_or_answer.models.AskOrAnswerViewType

/**
 * Receives the id of the product shown on the screen along with its repositories, timers and
 * helpers, and takes navigation support from NavigationViewModel.
 */
class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: NavManager,
    private val productRepository: ProductDetailsRepository,
    private val basketRepository: BasketRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val countdownTimer: CountdownTimer,
    private val countdownTimer2: CountdownTimer,
    private val countdownTimer3: CountdownTimer,
    private val countdownTimer4: CountdownTimer,
    private val productId: Long,
    private val cartRepository: DeliveryRepository,
    private val errorHandler: ErrorReporter,
    private val errorHandler2: DeferrableStrings,
    private val commonUtils: FlowFirstAwaiter,
    private val chatBubbleManager: ChatBubbleManager,
    private val contentRepository: ContentRepository,
) : NavigationViewModel() {

    /**
     * Each of these job handles is cancelled and then set to null in onCleared, so an unfinished
     * task does not outlive the screen.
     */
    private var productJob: Job? = null
    private var widgetsJob: Job? = null
    private var bannersJob: Job? = null
    private var alternativesJob: Job? = null
    private var comparisonJob: Job? = null
    private var questionsJob: Job? = null
    private var addToCartJob: Job? = null

    /**
     * Ids are only ever added to this set and never removed, so an id stays excluded for the whole
     * life of this view model.
     */
    private val excludedProductIds = mutableSetOf<String>()

    /**
     * Every update below replaces the whole state with a new message value and does not merge it
     * with the previous state.
     */
    private val messageState = MutableStateFlow(ProductUiState())

    private companion object

    private enum class ProductKind {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Example: a first call with items A and B reports A and B; a later call with A, B and C
     * reports only C.
     */
    fun onItemsChanged(items: List<ProductItem>) {
        // Only items whose ids were not handled before are processed
        val newItems = items.filterNot {
            excludedProductIds.contains(it.productId())
        }
        // The ids are recorded before the details lookup runs, so a repeated call that arrives
        // while the lookup is pending cannot report the same items again.
        excludedProductIds += newItems.map { it.productId() }
        // An empty result, either from an empty list or from items that were all seen before,
        // sends no analytics event.
        if (newItems.isNotEmpty()) {
            runWithProductDetails { productDetails ->
                viewModelScope.launch {
                    analytics.productsDisplayed(productDetails, newItems)
                }
            }
        }
    }

    /**
     * Builds an error from the URL, the error code and the description text, logs it, and then
     * shows its userMessage to the user.
     */
    fun onWebResourceError(url: String, resourceError: WebResourceError) {
        WebViewError(
            url,
            resourceError.errorCode,
            resourceError.description.toString(),
        ).let {
            errorHandler.log(it)
            val message = it.userMessage
            messageState.update { message.toMessage() }
        }
    }

    fun openProfile() {
        navigateTo(NavigationCommand.NavigateInTab(TabBarNavHost.Profile, Screen.Profile))
    }

    /**
     * Opens the web screen with the named regulations page as its start parameters.
     */
    fun openRegulations() {
        navigateTo(
            NavGraphDirections.actionGlobalWeb(
                WebModelInitParams.Named(WebModelInitParams.Named.Id.Regulations)
            ).forward()
        )
    }

    /**
     * The block passed here is empty, so any work done comes from runWithBasicData alone.
     */
    fun refreshQuestions() {
        viewModelScope.launch {
            runWithBasicData { }
        }
    }

    fun reload() {
        loadProduct()
    }

    fun onAddListResult(result: ShoppingListFragmentResult) {
        viewModelScope.launchSafe(exceptionHandler) {
            // A failure is logged and shown as an error message. If the logging or the message
            // mapping throws, the new exception is logged and shown in its place, so the coroutine
            // does not fail.
            when (val response = shoppingListManager.handleResult(result)) {
                is ResponseResult.Failure -> {
                    try {
                        val error = response.throwable
                        errorHandler.log(error)
                        messageState.update { error.toErrorMessage() }
                    } catch (e: Exception) {
                        errorHandler.log(e)
                        messageState.update { e.toErrorMessage() }
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        // On success, the analytics event is sent first and then a confirmation is
                        // shown with the list name inserted as plain text into the string
                        // resource.
                        analytics.addToShoppingList(EventLocation.Product, result.listName)
                        messageState.update {
                            messageId(
                                R.string.added_to_shopping_list,
                                plainText(result.listName)
                            ).toMessage()
                        }
                    } catch (e: Exception) {
                        errorHandler.log(e)
                        messageState.update { e.toErrorMessage() }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * A false result shows nothing, and the method returns early.
     */
    fun onAddToShoppingListsResult(success: Boolean) {
        if (!success) {
            return
        }

        // The message carries an action button, and pressing it calls launchEditShoppingLists to
        // open the list editing again.
        messageState.update {
            messageId(R.string.shopping_lists_changes_saved).toMessage(
                undoButtonAction = {
                    launchEditShoppingLists()
                },
                actionButtonText = messageId(R.string.shopping_lists_changed_message_action_button),
            )
        }
    }

    fun onAllProductBannersClick() {
        viewModelScope.launch {
            // Suspends until productDetailsFlow emits its first response. A failure is only
            // logged, and a success with null details does nothing.
            when (val response = FlowFirstAwaiter.awaitFirst(productDetailsFlow)) {
                is ResponseResult.Failure -> {
                    try {
                        errorHandler.log(response.throwable)
                    } catch (e: Exception) {
                        errorHandler.log(e)
                    }
                }

                is ResponseResult.Success -> {
                    try {
                        val details = response.value
                        if (details != null) {
                            // Navigates to the details route for the loaded product's own id,
                            // passing 0 as the second argument.
                            navigateTo(Screen.ProductDetailsRoute(details.id, 0).forwardRoute())
                        }
                    } catch (e: Exception) {
                        errorHandler.log(e)
                    }
                }
            }.exhaustive
        }
    }

    fun onQuestionClick2(questionData: ProductQuestionData) {
        handleQuestion(questionData)
    }

    /**
     * Cancels and clears each job, stops all four countdown timers, and calls super.onCleared
     * last, after this class has released its own resources.
     */
    override fun onCleared() {
        productJob?.cancel()
        productJob = null
        widgetsJob?.cancel()
        widgetsJob = null
        bannersJob?.cancel()
        bannersJob = null
        alternativesJob?.cancel()
        alternativesJob = null
        comparisonJob?.cancel()
        comparisonJob = null
        questionsJob?.cancel()
        questionsJob = null
        countdownTimer.stop()
        countdownTimer2.stop()
        countdownTimer3.stop()
        countdownTimer4.stop()
        addToCartJob?.cancel()
        addToCartJob = null
        super.onCleared()
    }

    /**
     * Navigation happens only once runWithBasicData supplies its data. That data is passed to the
     * ask-or-answer screen together with its name as the title argument.
     */
    fun onAskQuestionClick() {
        runWithBasicData { basicData ->
            navigateTo(
                ProductFragmentDirections.actionToAskOrAnswer(
                    AskOrAnswerViewType.Question,
                    basicData,
                    basicData.name
                ).forward()
            )
        }
    }

    fun openProductReviews() {
        navigateTo(NavigationCommand.ProductReviews)
    }

    /**
     * Passes the bubble coordinates on to the chat bubble manager without changing them.
     */
    fun updateChatBubble(left: Int, top: Int) {
        chatBubbleManager.updatePosition(left, top)
    }

    /**
     * Maps the breadcrumb target to a destination. A Group or Category target with a null id leads
     * to no navigation, and a target of any other type throws IllegalArgumentException.
     */
    fun onBreadcrumbClick(breadcrumb: Breadcrumbs.Breadcrumb) {
        when (val target = breadcrumb.target) {
            is BreadcrumbTarget.Home -> {
                navigateTo(NavigationCommand.SelectTab(TabBarNavHost.Home))
            }

            is BreadcrumbTarget.Group -> {
                target.groupId?.let { id ->
                    val args = CategoriesScreenContent.Group(id)
                    navigateTo(Screen.CategoriesRoute(args).forwardRoute())
                }
            }

            is BreadcrumbTarget.AllCategories -> {
                navigateTo(NavGraphDirections.actionGlobalAllCategories().forward())
            }

            is BreadcrumbTarget.Category -> {
                target.categoryId?.let { categoryId ->
                    if (target.opensProductList) {
                        // Builds a product query with one category and with the target's name as
                        // the producer filter. For example, category id 5 with name N gives
                        // categories [5] and producers [N], and a null name gives an empty
                        // producers list.
                        val productsViewType = ProductsViewType.Query(
                            query = ProductQuery(
                                producers = listOfNotNull(target.name),
                                categories = listOf(categoryId)
                            )
                        )
                        navigateTo(NavGraphDirections.actionGlobalProducts(productsViewType).forward())
                    } else {
                        // Without the product-list flag, the categories screen opens for this
                        // category id and name.
                        val args = CategoriesScreenContent.Category(
                            categoryId = categoryId,
                            name = target.name
                        )
                        navigateTo(Screen.CategoriesRoute(args).forwardRoute())
                    }
                }
            }

            else -> throw IllegalArgumentException()
        }
    }
}
