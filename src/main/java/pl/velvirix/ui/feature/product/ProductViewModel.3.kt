/*
 * Drives a product screen: it routes a tapped question to one of two destinations, starts
 * add-to-cart work, and adds the product to the most recently modified shopping list. Add-to-cart
 * runs as one tracked coroutine, so a repeat request is ignored while a previous one is still
 * active. The shopping-list path reads the lists, then the product id, then adds the item, then
 * sends analytics, then posts a UI message. Each stage turns a failure into ResponseResult.Error,
 * and a later stage runs only when the earlier one succeeded.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.asResultFlow
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstResult
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.navigationCommand
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.ServerTimeRepository
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.ErrorStateHandler
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.textOf
import pl.velvirix.lib_ui_common.textRes
import pl.velvirix.lib_ui_common.toUiState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.common.composables.QuestionListAction
import pl.velvirix.ui.feature.product.model.ProductQuestionData
import pl.velvirix.ui.feature.product.questions.ask_or_answer.models.AskOrAnswerViewType
import pl.velvirix.ui.NavigationRoutes

class ProductViewModel : NavigationViewModel() {

    /**
     * Holds the running add-to-cart coroutine so addToCart can tell whether one is still in
     * progress.
     */
    private var addToCartJob: Job? = null
    private var bannersJob: Job? = null
    private val analytics: AnalyticsEvents
    private val comparatorRepository: ComparatorRepository
    private val manager: NavManager
    private val productRepository: ProductRepository
    private val questionsRepository: QuestionsRepository
    private val productDetailsRepository: ProductDetailsRepository
    private val commentsRepository: CommentsRepository
    private val serverTimeRepository: ServerTimeRepository
    private val shoppingListsRepository: ShoppingListsRepository
    private val globalParametersRepository: GlobalParametersRepository
    private val sessionManager: SessionManager
    private val countdownTimer: CountdownTimer
    private val availabilityCountdown: CountdownTimer
    private val productId: Long
    private val eventLocation: EventLocation
    private val errorStateHandler: ErrorStateHandler
    /**
     * Read by addToLastUsedListFlow through firstResult; if it holds an Error, nothing is added to
     * a list.
     */
    private val productIdFlow: MutableStateFlow<ResponseResult<String>>
    private val addToCartState: MutableStateFlow<Boolean>
    private val productDetailsFlow: Flow<ResponseResult<ProductDetails>>
    /**
     * Set to the "added to shopping list" text only after a list add and its analytics both
     * succeed.
     */
    private val messageState: MutableStateFlow<UIMessage>
    private val selectedListsFlow: MutableStateFlow<List<CustomerPurchaseListInfo>>
    private val cartStateFlow: MutableStateFlow<List<ProductEntity>?>
    private val analyticsTracker: Lazy<ProductEventsTracker>

    private companion object {}

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private fun showAnswersOrAnswerQuestionBasedOnAnswerCount(actionType: QuestionListAction.QuestionClick) {
        // productData comes from launchCoroutine and goes to either destination; isVitalChecked is
        // true whenever variantFlow holds a value, and only the answers-list route receives it.
        launchCoroutine { productData ->
            val isVitalChecked = variantFlow.value != null
            val item = actionType.question
            val answerCount = actionType.answerCount
            val questionData = ProductQuestionData(
                item.id as Int,
                item.content,
                item.createdAt,
                item.title,
                item.votes?.likes.orZero(),
                item.votes?.dislikes.orZero(),
            )
            // Questions that already have answers open the answers list, the rest open the answer form
            val event = if (answerCount > 0) {
                // Answers-list route: it receives the product, the question data, the question
                // origin and the checked flag.
                ProductFragmentDirections.actionToQuestionAnswers(
                    productData,
                    questionData,
                    actionType.question.origin,
                    isVitalChecked,
                )
            } else {
                // Answer-form route: the question is wrapped in AskOrAnswerViewType.Answer, and no
                // checked flag is passed.
                ProductFragmentDirections.actionToAskOrAnswer(
                    AskOrAnswerViewType.Answer(questionData),
                    productData,
                    actionType.question.origin,
                )
            }
            navigateTo(navigationCommand(event))
        }
    }

    /**
     * Loads the product details, sets the loading state and passes the details to
     * addToCartUseCase.
     */
    private fun addToCart() {
        // If the earlier job is null or has finished, a new job may start; an active job makes
        // this call a no-op.
        if (addToCartJob?.isActive == true) return
        addToCartJob = viewModelScope.launch {
            // If the details lookup fails or yields null, the job ends here before the loading
            // state is touched.
            val productDetails = productDetailsFlow.firstResult().getOrDefault(null) ?: return@launch
            addToCartLoadingState.update { true }
            // Example: if hotShotFlow holds productId 42 and the details id is 42, wasApplied is
            // true; any other id or no hot shot gives false.
            val wasApplied = hotShotFlow.value?.productId == productDetails.id
            // The first callback navigates to the Home route, the second forwards the buy-count
            // flag and token, and the third forwards errors to handleError.
            addToCartUseCase.addToCart(
                productDetails,
                wasApplied,
                eventLocation,
                itemListNameFlow.value,
                itemListIdFlow.value,
                { navigateTo(NavigationRoutes.Home) },
                { isError, token -> handleBuyCountExceeded(isError, token) },
                { error -> handleError(error) },
            )
            addToCartLoadingState.update { false }
        }
    }

    /**
     * Returns Success only when the item was added, analytics was tracked and the message was
     * posted; any failing step returns Error with its exception.
     */
    private suspend fun addToLastUsedListFlow(): ResponseResult<Unit> {
        // Only the first emitted result of the observed lists is used; an Error returns at once,
        // before any of the try blocks run.
        val listsResult = kotlinx.coroutines.flow.e_2.B(shoppingListsRepository.observeLists().asResultFlow()).firstResult()
        val lists = when (listsResult) {
            is ResponseResult.Error -> return ResponseResult.Error(listsResult.exception)
            is ResponseResult.Success -> listsResult.data
        }
        return try {
            // With no lists, the work goes to addToNewListFlow and its result is returned
            // unchanged.
            if (lists.isEmpty()) {
                return addToNewListFlow()
            }
            val productIdResult = kotlinx.coroutines.flow.e_2.B(productIdFlow).firstResult()
            when (productIdResult) {
                is ResponseResult.Error -> ResponseResult.Error(productIdResult.exception)
                is ResponseResult.Success -> try {
                    val id = productIdResult.data
                    // The list is known to be non-empty here, so the !! holds; for modifiedAt
                    // values 100 and 250, the list with 250 is chosen.
                    val lastUsedList = lists.maxByOrNull { it.modifiedAt }!!
                    // Adds exactly one unit of the product id to the chosen list.
                    val addResult = shoppingListsRepository.addProductToList(lastUsedList.id, id, 1)
                    // This is a var because a failure while posting the message later replaces a
                    // Success with an Error.
                    var result: ResponseResult<Unit> = when (addResult) {
                        is ResponseResult.Error -> ResponseResult.Error(addResult.exception)
                        is ResponseResult.Success -> try {
                            var detailsResult = kotlinx.coroutines.flow.e_2.B(productDetailsFlow).firstResult()
                            // Analytics is sent only when the details lookup succeeded; the
                            // tracked item is built from those details, with Product as the
                            // location.
                            if (detailsResult is ResponseResult.Success) {
                                try {
                                    analytics.trackAddToShoppingList(
                                        EventLocation.Product,
                                        listOf(detailsResult.data.toAnalyticsProduct(EventLocation.Product)),
                                    )
                                } catch (e: Exception) {
                                    // The product is already on the list at this point, but an
                                    // analytics failure still makes the whole call report Error.
                                    detailsResult = ResponseResult.Error(e)
                                }
                            }
                            // This branch's outcome follows detailsResult, so a failed details
                            // lookup also makes the call an Error.
                            detailsResult.toUnit()
                        } catch (e: Exception) {
                            ResponseResult.Error(e)
                        }
                    }
                    // The message names the chosen list, and it is posted only when every earlier
                    // step succeeded.
                    if (result is ResponseResult.Success) {
                        try {
                            messageState.update {
                                textRes(R.string.added_to_shopping_list, textOf(lastUsedList.name)).toUiState()
                            }
                        } catch (e: Exception) {
                            result = ResponseResult.Error(e)
                        }
                    }
                    result
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
        } catch (e: Exception) {
            // Outer catch: it also covers addToNewListFlow and the product-id read.
            ResponseResult.Error(e)
        }
    }
}
