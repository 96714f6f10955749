/*
 * Runs a guided product questionnaire for one category against a server-side recommendation
 * session. It starts or resumes the session, shows one question at a time and sends the confirmed
 * answers. When the server replies with products instead of a question, it builds a
 * recommendations screen whose products can be added to the comparator or to shopping lists. Three
 * private flows hold the questions history, the current answer picks and the screen state, and the
 * repository keeps the session id, category id and current question id for a later resume. Most
 * network work runs in launchWithLoading coroutines, and failures go to errorReporter and to a
 * single snackbar slot.
 */
package pl.velvirix.feature.virtual_assistant

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import app.evdalia.state.EvdaLiaState
import app.evdalia.state.EvdaLiaUiState
import app.text.keepDigits
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.cast
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecommendationRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.OnList
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData
import pl.velvirix.lib_virtual_assistant_service.error.ErrorResponseCode
import pl.velvirix.lib_virtual_assistant_service.error.RecommendationSessionApiException
import pl.velvirix.lib_virtual_assistant_service.model.AnswerRecommendationQuestionRequest
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationProductsPriceRangeDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionAnswerDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductDto
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.toAnnotatedString

/**
 * The constructor's categoryId is compared with the category stored in evdaLiaRepository to decide
 * whether a saved session belongs to this screen; it is also sent when a new session starts.
 */
class EvdaLiaViewModel(
    private val categoryId: String,
    private val evdaLiaRepository: RecommendationRepository,
    private val comparatorRepository: ComparatorRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val productsRepository: ProductsRepository,
    private val sessionProvider: AccountService,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
    private val errorReporter: ErrorHandler,
    private val createShoppingListUseCase: CreateShoppingListUseCase,
) : NavigationViewModel() {

    /**
     * Questions in the order they were asked, the first one flagged with isFirstQuestion. Entries
     * are replaced by question id in updateQuestion, truncated when earlier answers change, and
     * read by answerQuestion to build the request, so edits must reach this list before an answer
     * is sent.
     */
    private val questions = MutableStateFlow(listOf<EvdaLiaState.Question>())
    /**
     * Answer ids picked on the question now shown. It is cleared for each new question and loaded
     * from the stored entry when moving back or forward through the history.
     */
    private val selectedAnswers = MutableStateFlow(setOf<String>())
    /**
     * Starts as Initial until init sets Idle or the resume coroutine sets a question or
     * recommendations.
     */
    private val state: MutableStateFlow<EvdaLiaState> =
        MutableStateFlow(EvdaLiaState.Initial)

    /**
     * A change to the comparator ids is put into the recommendations state (evdaLiaStateTransform),
     * so a product's menu follows adding to and removing from the comparator.
     */
    private val combinedFlow = Flows.combineLatest(
        state,
        comparatorRepository.productIds,
        evdaLiaStateTransform
    )

    /**
     * One slot shared by error snackbars and success messages; a newer message replaces an older
     * one, and null hides it.
     */
    private val errorDialogState = MutableStateFlow<UIMessage?>(null)
    /**
     * Null means no popup; otherwise the menu, one of the comparator dialogs, or DismissMenu.
     */
    private val popupMenuState = MutableStateFlow<PopupState?>(null)

    /**
     * Emits the latest value of all four sources as one EvdaLiaUiState, starting from
     * EvdaLiaUiState.EMPTY; the popup state is exposed as its command.
     */
    val uiState = Flows.combineLatest(
        combinedFlow,
        isLoading,
        errorDialogState,
        popupMenuState
    ) { assistantState, loading, errorDialog, popupMenu ->
        EvdaLiaUiState(
            evdaLiaState = assistantState,
            loading = loading,
            uiMessage = errorDialog,
            command = popupMenu
        )
    }.stateInScope(EvdaLiaUiState.EMPTY)

    /**
     * Resume only when a session id is stored and its category equals this screen's. Example:
     * stored category "A" on a screen for "B" gives Idle, and the stored values stay until
     * startSession overwrites them.
     */
    init {
        if (evdaLiaRepository.getSessionId() != null && evdaLiaRepository.getCategoryId() == categoryId)
            openSavedSession()
        else
            state.update { EvdaLiaState.Idle }
    }

    /**
     * Precondition: the state must be Recommendations, or the cast throws ClassCastException. The
     * first emission of the shopping-lists flow is read once, and a null value becomes an empty
     * list.
     */
    private suspend fun onShoppingListsChange() {
        val currentState = state.value as EvdaLiaState.Recommendations
        val shoppingLists = shoppingListsRepository.uiStateFlow.first().toNullable()
        val newState = currentState.copy(
            shoppingLists = shoppingLists ?: emptyList()
        )
        state.update { newState }
    }

    /**
     * Loads the stored session and rebuilds the questions history from it, then shows either the
     * stored current question or, if the server already has products, the recommendations.
     */
    private fun openSavedSession() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update { exception.snackbarFromThrowable() }
            }

            when (val result = evdaLiaRepository.getRecommendationSession()) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val session = result.value
                    // Only index 0 gets isFirstQuestion. A stored price range restores its max as
                    // whole-number text, e.g. max 1499.99 becomes "1499"; with no price answer the
                    // input starts empty.
                    val questionsList = session.questions.mapIndexed { index, question ->
                        EvdaLiaState.Question(
                            question = question.toSessionQuestionDto(),
                            selectedAnswerIds = question.answerIds.orEmpty().toSet(),
                            isFirstQuestion = index == 0,
                            priceInputData = question.priceRangeAnswer
                                ?.let { InputData(it.max.toInt().toString().toAnnotatedString()) }
                                ?: InputData()
                        )
                    }
                    questions.update { questionsList }

                    val recommendedProducts = session.recommendedProducts
                    if (recommendedProducts.isNullOrEmpty()) {
                        // Resume at the stored question, or at the last one if it is not found
                        val question = questionsList.firstOrNull {
                            it.question.id == evdaLiaRepository.getCurrentQuestionId()
                        } ?: questionsList.last()
                        selectedAnswers.update { question.selectedAnswerIds }
                        state.update { question }
                    } else {
                        // This starts its own loading coroutine; the resume coroutine does not
                        // wait for it.
                        mapRecommendedProducts(recommendedProducts)
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Removes the product from the comparator, then loads it (second argument true) to log the
     * removal event. Any failure along the way shows an error snackbar whose action retries the
     * whole removal.
     */
    private suspend fun removeFromComparison(productId: String) {
        fun onError(exception: Throwable) {
            errorReporter.handleError(exception)
            // The retry action relaunches removeFromComparison in viewModelScope without the
            // loading counter.
            errorDialogState.update { exception.snackbarFromThrowable(action = { viewModelScope.launch { removeFromComparison(productId) } }) }
        }

        // A failed remove stops here. A failure to load the product or to log the event is also
        // reported as a Failure, even though the product has already been removed by then.
        val result: ResponseResult<Unit> = when (val removeResult = comparatorRepository.removeProduct(productId)) {
            is ResponseResult.Failure -> ResponseResult.Failure(removeResult.exception)
            is ResponseResult.Success -> try {
                when (val productResult = productsRepository.getProduct(productId, true)) {
                    is ResponseResult.Failure -> ResponseResult.Failure(productResult.exception)
                    is ResponseResult.Success -> {
                        val eventResult: ResponseResult<Unit> = try {
                            val eventLocation = EventLocation.EvdaLia
                            analyticsEvents.logReviewList(eventLocation, listOf(productResult.value.toAnalyticsProduct(eventLocation)))
                            ResponseResult.Success(Unit)
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                        // A cancellation raised while logging is rethrown rather than returned, so
                        // it reaches the enclosing catch instead of being returned as this block's
                        // result.
                        if (eventResult is ResponseResult.Failure && eventResult.exception is CancellationException) throw eventResult.exception
                        eventResult
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

        when (result) {
            is ResponseResult.Failure -> try {
                onError(result.exception)
            } catch (e: Exception) {
                onError(e)
            }

            is ResponseResult.Success -> try {
                errorDialogState.update { resource(R.string.removed_from_comparison).snackbarWithDuration() }
            } catch (e: Exception) {
                onError(e)
            }
        }.exhaustive
    }

    /**
     * Removes the product from the first shopping list whose items contain its id. If no list
     * contains it, the lists dialog opens instead. Every failure returns without a message; only a
     * successful removal logs, refreshes the lists and shows the changed message.
     */
    private suspend fun removeProductFromSingleList(productId: String) {
        val listsResult = shoppingListsRepository.uiStateFlow.filterSome().firstAsResult()
        if (listsResult !is ResponseResult.Success) return
        val removeResult = try {
            val shoppingList = listsResult.value.cast<List<CustomerPurchaseListInfo>>()
                .firstOrNull { list -> list.items.map { item -> item.id }.contains(productId) }
            if (shoppingList == null) {
                navigateToShoppingListsDialog(productId)
                return
            }
            shoppingListsRepository.removeProductFromShoppingList(shoppingList.id, productId)
        } catch (e: Exception) {
            return
        }
        if (removeResult !is ResponseResult.Success) return
        try {
            // The refresh needs the Recommendations state; if it throws, the message below is not
            // shown.
            analyticsEvents.logRemoveFromShoppingList()
            onShoppingListsChange()
            showShoppingListsChangedMessage(productId)
        } catch (e: Exception) {
            // Failures here are not reported
        }
    }

    /**
     * Fire-and-forget analytics for a product tap. Failures are only reported, never shown, and
     * navigation in onProductClick does not wait for it.
     */
    private fun sendRecommendationSelectedEvent(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getProduct(productId)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }

                is ResponseResult.Success -> try {
                    val eventLocation = EventLocation.EvdaLia
                    analyticsEvents.logSelectItem(
                        product = result.value.toAnalyticsProduct(eventLocation),
                        location = eventLocation
                    )
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Suspends until the products are fetched and the carousel view is logged.
     * mapRecommendedProducts calls it before building its state, so the recommendations appear
     * only after this finishes; failures are only reported.
     */
    private suspend fun sendRecommendationsShownEvent(productIds: List<String>) {
        when (val result = productsRepository.getProducts(productIds, true)) {
            is ResponseResult.Failure -> try {
                errorReporter.handleError(result.exception)
            } catch (e: Exception) {
                errorReporter.handleError(e)
            }

            is ResponseResult.Success -> try {
                val eventLocation = EventLocation.EvdaLia
                analyticsEvents.logCarouselView(eventLocation, result.value.map { it.toAnalyticsProduct(eventLocation) })
            } catch (e: Exception) {
                errorReporter.handleError(e)
            }
        }.exhaustive
    }

    /**
     * Appends a new question to the history and shows it with no answers picked. Storing its id
     * lets answerQuestion find it and a later resume return to it.
     */
    private fun showQuestion(question: RecommendationSessionQuestionDto) {
        selectedAnswers.update { emptySet() }
        evdaLiaRepository.setCurrentQuestionId(question.id)
        EvdaLiaState.Question(
            question = question,
            isFirstQuestion = questions.value.isEmpty()
        ).let { newQuestion ->
            questions.update { it.toMutableList().apply { add(newQuestion) } }
            state.update { newQuestion }
        }
    }

    /**
     * The snackbar action reopens the shopping-lists dialog for the same product.
     */
    private fun showShoppingListsChangedMessage(productId: String) {
        errorDialogState.update {
            resource(R.string.shopping_lists_changed).snackbarWithDuration(
                action = { navigateToShoppingListsDialog(productId) },
                actionLabel = resource(R.string.shopping_lists_changed_action),
            )
        }
    }

    /**
     * Starts a session for this category and stores its id and the category, so init can resume it
     * later, then shows the first question from the response.
     */
    private fun startSession() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update { exception.snackbarFromThrowable() }
            }

            when (val result = evdaLiaRepository.startRecommendationSession(categoryId)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val response = result.value
                    evdaLiaRepository.setSessionId(response.id)
                    evdaLiaRepository.setCategoryId(categoryId)
                    showQuestion(response.question)
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Precondition: the question id must already be in the history. Otherwise indexOfFirst gives
     * -1 and the assignment throws IndexOutOfBoundsException.
     */
    private fun updateQuestion(questionState: EvdaLiaState.Question) {
        questions.update { questionList ->
            questionList.toMutableList().apply {
                this[questionList.indexOfFirst { it.question.id == questionState.question.id }] = questionState
            }
        }
    }

    /**
     * Product ids come from externalId, with nulls dropped. Related product data, comparator ids
     * and shopping lists are read once here; later comparator changes reach the screen through
     * combinedFlow.
     */
    private fun mapRecommendedProducts(recommendedProducts: List<RecommendedProductDto>) {
        val productIdsList = recommendedProducts.mapNotNull { it.externalId }
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update { exception.snackbarFromThrowable() }
            }

            when (val result = evdaLiaRepository.fetchRelatedProducts(productIdsList)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    val data = result.value
                    sendRecommendationsShownEvent(productIdsList)
                    // The products carry no position, so they are shown in the server's order.
                    val sortedProducts = recommendedProducts
                    val comparatorProductIds = comparatorRepository.productIds.first()
                    val shoppingLists = shoppingListsRepository.uiStateFlow.first().toNullable()

                    val newState = EvdaLiaState.Recommendations(
                        recommendedProducts = sortedProducts,
                        productsData = data,
                        comparatorProductIds = comparatorProductIds,
                        shoppingLists = shoppingLists ?: emptyList()
                    )
                    state.update { newState }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Opens the add-to-lists dialog for this product; used whenever no single target list can be
     * chosen.
     */
    private fun navigateToShoppingListsDialog(productId: String) =
        emitCommand(
            NavigationRoute.ShoppingListsDialog(
                initialRoute = ShoppingListsDialogRoutes.AddToLists(
                    requestingScreen = AddToShoppingListsRequestingScreen.EvdaLia(productId)
                )
            ).toDestinationArgs()
        )

    /**
     * Shows the login dialog with no follow-up redirect; used when a guest taps a shopping-list
     * action.
     */
    private fun navigateNone() = emitCommand(NavigationCommand.ShowLoginDialog(RedirectTo.None))

    /**
     * With the save-to-last-used option, adds one unit of the product to the list with the
     * greatest lastUpdate. Any other option, or having no lists, opens the dialog instead.
     * Failures return without a message.
     */
    private suspend fun addProductToShoppingLists(productId: String) {
        val optionResult = shoppingListsRepository.getShoppingListsOptions()
        if (optionResult !is ResponseResult.Success) return
        val listsResult = try {
            when (optionResult.value) {
                PurchaseListOptionType.SAVE_TO_LAST_USED ->
                    shoppingListsRepository.uiStateFlow.filterSome().firstAsResult()

                else -> {
                    navigateToShoppingListsDialog(productId)
                    return
                }
            }
        } catch (e: Exception) {
            return
        }
        if (listsResult !is ResponseResult.Success) return
        val addResult = try {
            val shoppingLists = listsResult.value.cast<List<CustomerPurchaseListInfo>>()
            if (shoppingLists.isEmpty()) {
                navigateToShoppingListsDialog(productId)
                return
            }
            // The empty case has already returned, so maxByOrNull finds a list. Example: lists
            // updated at t1 < t2 means the product goes to the t2 list.
            val lastUsedList = shoppingLists.maxByOrNull { it.lastUpdate }!!
            shoppingListsRepository.addProductToShoppingList(lastUsedList.id, productId, 1)
        } catch (e: Exception) {
            return
        }
        if (addResult !is ResponseResult.Success) return
        try {
            // Success logs a tab-content event, refreshes the lists (which needs the
            // Recommendations state) and then shows the message.
            getProductAndSendAnalytics(productId)
            onShoppingListsChange()
            showShoppingListsChangedMessage(productId)
        } catch (e: Exception) {
            // Failures here are not reported
        }
    }

    /**
     * Adds one product to the comparator, then loads it to log a history-list event. A full
     * comparator and a product already in it open dialogs through popupMenuState and are not
     * reported. Other errors are reported and shown as a snackbar.
     */
    private suspend fun addToComparison(productId: String) {
        fun onError(exception: Throwable) {
            when (exception) {
                is ComparatorFullException -> popupMenuState.update { PopupState.ShowComparatorFullDialog }
                is ProductAlreadyInComparisonException -> popupMenuState.update { PopupState.ShowProductAlreadyInComparatorDialog(productId) }
                else -> {
                    errorReporter.handleError(exception)
                    errorDialogState.update { exception.snackbarFromThrowable() }
                }
            }
        }

        val result: ResponseResult<Unit> = when (val addResult = comparatorRepository.addProducts(listOf(productId), false, false)) {
            is ResponseResult.Failure -> ResponseResult.Failure(addResult.exception)
            is ResponseResult.Success -> try {
                when (val productResult = productsRepository.getProduct(productId, true)) {
                    is ResponseResult.Failure -> ResponseResult.Failure(productResult.exception)
                    is ResponseResult.Success -> {
                        val eventResult: ResponseResult<Unit> = try {
                            val eventLocation = EventLocation.EvdaLia
                            analyticsEvents.logHistoryList(eventLocation, listOf(productResult.value.toAnalyticsProduct(eventLocation)))
                            ResponseResult.Success(Unit)
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                        if (eventResult is ResponseResult.Failure && eventResult.exception is CancellationException) throw eventResult.exception
                        eventResult
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

        when (result) {
            is ResponseResult.Failure -> try {
                onError(result.exception)
            } catch (e: Exception) {
                onError(e)
            }

            is ResponseResult.Success -> try {
                errorDialogState.update { resource(R.string.added_to_comparison).snackbarWithDuration() }
            } catch (e: Exception) {
                onError(e)
            }
        }.exhaustive
    }

    /**
     * Sends the current question's stored answers and shows what comes back. The answers are read
     * from the questions history, not from state, so callers must write the edited question there
     * first.
     */
    private fun answerQuestion() {
        // Without a session id nothing is sent.
        val sessionId = evdaLiaRepository.getSessionId() ?: return
        val question = questions.value.firstOrNull { it.question.id == evdaLiaRepository.getCurrentQuestionId() }

        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                // An expired session clears everything back to Idle and shows the expiry message
                // instead of the generic error.
                if (exception is RecommendationSessionApiException && exception.error.code == ErrorResponseCode.RecommendationSessionTimeHasElapsed.value) {
                    resetSession()
                    errorDialogState.update { R.string.recommendation_session_expired.snackbarFromResource() }
                } else
                    errorDialogState.update { exception.snackbarFromThrowable() }
            }

            // Expects a current question id, which showQuestion or history navigation has stored.
            val questionId = evdaLiaRepository.getCurrentQuestionId()!!
            // No selected answers are sent as null
            val answerIds = question?.selectedAnswerIds?.toList()?.ifEmpty { null }
            var priceRangeAnswer: RecommendationProductsPriceRangeDto? = null

            // Empty price text sends no price range. Otherwise min is fixed at 1.0 and max is the
            // typed value, e.g. "2500" gives min 1.0 and max 2500.0.
            question?.priceInputData?.let { priceInputData ->
                val price = priceInputData.text.text
                if (price.isNotEmpty()) {
                    priceRangeAnswer = RecommendationProductsPriceRangeDto(
                        min = 1.toDouble(),
                        max = price.toDoubleOrNull().doubleOrZero()
                    )
                }
            }

            val request = AnswerRecommendationQuestionRequest(
                sessionId,
                questionId,
                answerIds,
                priceRangeAnswer,
                null
            )

            when (val result = evdaLiaRepository.answerRecommendationQuestion(request)) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    // The response may carry a next question, products, or both; a question is
                    // shown first, then products replace it once they load.
                    result.value.question?.let(::showQuestion)
                    result.value.recommendedProducts?.let(::mapRecommendedProducts)
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Clearing the three stored values stops init from resuming this session, and Idle lets the
     * user start a new one.
     */
    private fun resetSession() {
        evdaLiaRepository.apply {
            setSessionId(null)
            setCategoryId(null)
            setCurrentQuestionId(null)
        }
        questions.update { emptyList() }
        state.update { EvdaLiaState.Idle }
    }

    private fun priceValidationError(price: String): DeferrableString? =
        when {
            price.isEmpty() -> resource(R.string.price_empty_error)
            price.toDouble() == 0.0 -> resource(R.string.price_zero_error)
            else -> null
        }

    /**
     * Logs a tab-content event for one product; failures are only reported.
     */
    private suspend fun getProductAndSendAnalytics(productId: String) {
        when (val result = productsRepository.getProduct(productId)) {
            is ResponseResult.Failure -> try {
                errorReporter.handleError(result.exception)
            } catch (e: Exception) {
                errorReporter.handleError(e)
            }

            is ResponseResult.Success -> try {
                val eventLocation = EventLocation.EvdaLia
                analyticsEvents.logTabContent(eventLocation, listOf(result.value.toAnalyticsProduct(eventLocation)))
            } catch (e: Exception) {
                errorReporter.handleError(e)
            }
        }.exhaustive
    }

    fun clearComparison() {
        comparatorRepository.clear()
    }

    /**
     * Logs a filters-reset event unless recommendations are shown, then navigates back.
     */
    fun onBackClick() {
        if (state.value !is EvdaLiaState.Recommendations)
            analyticsEvents.logFiltersReset()
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Idle starts a session. A Question confirms its answers. Initial and Recommendations do
     * nothing.
     */
    fun onStateClick(evdaLiaState: EvdaLiaState) {
        when {
            evdaLiaState == EvdaLiaState.Idle -> startSession()

            evdaLiaState is EvdaLiaState.Question -> {
                val questionId = evdaLiaState.question.id

                // Gives -1 when the id is not in the history, and then the indexing below throws.
                val questionIndex = questions.value.indexOf(questions.value.firstOrNull { it.question.id == questionId })

                // Changed answers discard the questions that followed
                if (questions.value[questionIndex].selectedAnswerIds != evdaLiaState.selectedAnswerIds) {
                    // Keeps the history up to and including this question. Example: history [q1,
                    // q2, q3] and q1 confirmed with new answers leaves [q1].
                    questions.update { it.subList(0, questionIndex + 1) }
                }
                // This is where answers picked in onAnswerSelected and held only in state reach
                // the history that answerQuestion reads.
                updateQuestion(evdaLiaState)

                // If this is the newest question, the answers go to the server. Otherwise the
                // already-known next question is shown again with its earlier answers, without a
                // request.
                when (questions.value.last().question.id == questionId) {
                    true -> answerQuestion()
                    false -> questions.value[questionIndex + 1].let { nextQuestion ->
                        evdaLiaRepository.setCurrentQuestionId(nextQuestion.question.id)
                        selectedAnswers.update { nextQuestion.selectedAnswerIds }
                        state.update { nextQuestion }
                    }
                }
            }

            evdaLiaState == EvdaLiaState.Initial -> Unit
            evdaLiaState is EvdaLiaState.Recommendations -> Unit
        }
    }

    /**
     * Builds the two menu items, each tagged with a PopupMenuNavigationItemTag that
     * onPopupMenuItemClick dispatches on.
     */
    fun showPopupMenu(coordinates: PopupMenuCoordinates?) {
        val items = listOf(
            PopupMenuNavigationItem(
                icon = XDResources.Icon.Scales24,
                text = resource(R.string.show_comparison),
                tag = PopupMenuNavigationItemTag.ShowComparison
            ),
            PopupMenuNavigationItem(
                icon = XDResources.Icon.Email24,
                text = resource(R.string.send_recommendations_by_email),
                tag = PopupMenuNavigationItemTag.SendEmailRecommendations
            ),
        )

        popupMenuState.update {
            PopupState.ShowMenu(
                items = items,
                menuCoordinates = coordinates,
            )
        }
    }

    fun onPopupMenuItemClick(item: PopupMenuNavigationItem) {
        // The tag is cast, so an item with any other tag type throws.
        when (item.tag as PopupMenuNavigationItemTag) {
            PopupMenuNavigationItemTag.ShowComparison -> {
                popupMenuState.update { PopupState.DismissMenu }
                showAllInComparison()
            }

            PopupMenuNavigationItemTag.SendEmailRecommendations -> {
                popupMenuState.update { PopupState.DismissMenu }
                onSendEmailRecommendations()
            }
        }
    }

    /**
     * Does nothing outside a question. The flag is written to state only, not to the questions
     * history.
     */
    fun onShowMoreBrands() {
        val questionState = state.value as? EvdaLiaState.Question ?: return
        state.update { questionState.copy(showMoreBrands = true) }
    }

    /**
     * Requires a Question state, since the cast is unchecked. Example with min 100: "50" shows the
     * less-than-min message and no error; "0" gives the zero error and no message; "" gives the
     * empty error and an empty field.
     */
    fun onPriceFilterChange(textFieldValue: TextFieldValue) {
        val questionState = state.value as EvdaLiaState.Question
        val priceString = textFieldValue.text.keepDigits()
        val minValue = questionState.question.priceRange?.min.doubleOrZero()
        val showPriceLessThanMinMessage = priceString.isNotEmpty() && priceString.toInt() > 0 && priceString.toInt() < minValue
        val priceText = priceString.toIntOrNull()?.toAnnotatedString() ?: TextFieldValue()

        val newState = questionState.copy(
            priceInputData = InputData(
                text = priceText,
                error = priceValidationError(priceString)
            ),
            showPriceLessThanMinMessage = showPriceLessThanMinMessage,
        )
        state.update { newState }
        // The history copy is updated too, because answerQuestion reads the price from there.
        updateQuestion(newState)
    }

    /**
     * Starts the selection event in the background and navigates to the product right away.
     */
    fun onProductClick(productId: String) {
        sendRecommendationSelectedEvent(productId)
        emitCommand(
            NavigationRoute.Product(
                productViewType = ProductViewType.Product(productId),
                listEventLocation = EventLocation.EvdaLia,
            ).toDestinationArgs()
        )
    }

    fun onProductComparisonActionClick(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            addToComparison(productId)
        }
    }

    /**
     * Checks the first auth state. A guest gets the login dialog. Otherwise OnList.No adds to
     * lists, Single removes from the one list holding the product, Multiple opens the dialog, and
     * any other value does nothing. On error, the snackbar action calls this method again with the
     * same arguments.
     */
    fun onProductShoppingListActionClick(productId: String, onList: OnList) {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update {
                    exception.snackbarFromThrowable(action = { onProductShoppingListActionClick(productId, onList) })
                }
            }

            val result: ResponseResult<Unit> = when (val authResult = sessionProvider.observeAuthState().firstAsResult()) {
                is ResponseResult.Failure -> ResponseResult.Failure(authResult.exception)
                is ResponseResult.Success -> try {
                    if (!authResult.value) {
                        navigateNone()
                        successUnit()
                    } else {
                        when (onList) {
                            OnList.No -> addProductToShoppingLists(productId)
                            OnList.Single -> removeProductFromSingleList(productId)
                            OnList.Multiple -> navigateToShoppingListsDialog(productId)
                            else -> Unit
                        }
                        successUnit()
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> Unit
            }.exhaustive
        }
    }

    fun onRemoveFromComparison(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            removeFromComparison(productId)
        }
    }

    /**
     * Clears the session the same way an expired one is cleared.
     */
    fun onStartOver() = resetSession()

    fun onRecommendationsEmailSent() {
        errorDialogState.update { resource(R.string.virtual_assistant_recommendations_email_sent).snackbarWithDuration() }
    }

    fun onResume() {
        currentScreenManager.showEvdaLia()
    }

    fun onCloseClick() {
        navigateBack()
    }

    fun onSendEmailRecommendations() {
        // Requires the Recommendations state; product ids without an externalId are left out of
        // the email.
        val currentState = state.value as EvdaLiaState.Recommendations

        val body = SendEmailRecommendationsData(
            productIds = currentState.recommendedProducts.mapNotNull { it.externalId }
        )

        NavigationRoute.EvdaLiaSendEmail(body).toDestinationArgs().also(::emitCommand)
    }

    fun showGenericError() {
        errorDialogState.update { resource(R.string.generic_error).snackbarWithDuration() }
    }

    fun openComparator() {
        // showAllInComparison opens the comparator after a successful add.
        emitCommand(NavigationRoute.Comparator.toDestinationArgs())
    }

    /**
     * Requires a Question state, and writes the current question unchanged into both state and the
     * history.
     */
    fun setQuestionLoading() {
        val questionState = (state.value as EvdaLiaState.Question)
        state.update { questionState }
        updateQuestion(questionState)
    }

    /**
     * Adds every recommended product not yet in the comparator, logs one history-list event per
     * added product, and on success opens the comparator. Example: recommendations [a, b, c] with
     * b already compared adds [a, c].
     */
    fun showAllInComparison() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update { exception.snackbarFromThrowable() }
            }

            val currentState = state.value as EvdaLiaState.Recommendations

            // Only products that are not yet in the comparator are added
            val products = currentState.recommendedProducts
                .mapNotNull { it.externalId }
                .filter { productId -> !comparatorRepository.productIds.first().contains(productId) }

            val result: ResponseResult<Unit> = when (val addResult = comparatorRepository.addProducts(products, false, false)) {
                is ResponseResult.Failure -> ResponseResult.Failure(addResult.exception)
                is ResponseResult.Success -> try {
                    when (val productsResult = productsRepository.getProducts(products, true)) {
                        is ResponseResult.Failure -> ResponseResult.Failure(productsResult.exception)
                        is ResponseResult.Success -> {
                            val eventResult: ResponseResult<Unit> = try {
                                val eventLocation = EventLocation.EvdaLia
                                productsResult.value.forEach { product ->
                                    analyticsEvents.logHistoryList(eventLocation, listOf(product.toAnalyticsProduct(eventLocation)))
                                }
                                ResponseResult.Success(Unit)
                            } catch (e: Exception) {
                                ResponseResult.Failure(e)
                            }
                            if (eventResult is ResponseResult.Failure && eventResult.exception is CancellationException) throw eventResult.exception
                            eventResult
                        }
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            when (result) {
                is ResponseResult.Failure -> try {
                    onError(result.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    openComparator()
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    fun dismissPopupMenu() {
        popupMenuState.update { null }
    }

    fun dismissErrorDialog() {
        errorDialogState.update { null }
    }

    /**
     * Creates a shopping list from the dialog result, logs it with the list name, refreshes the
     * lists in the Recommendations state and shows a message naming the new list.
     */
    fun onAddListResult(result: ShoppingListFragmentResult) {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onError(exception: Throwable) {
                errorReporter.handleError(exception)
                errorDialogState.update { exception.snackbarFromThrowable() }
            }

            when (val createResult = createShoppingListUseCase(result)) {
                is ResponseResult.Failure -> try {
                    onError(createResult.exception)
                } catch (e: Exception) {
                    onError(e)
                }

                is ResponseResult.Success -> try {
                    analyticsEvents.logLocationSearch(EventLocation.EvdaLia, result.listName)
                    onShoppingListsChange()
                    errorDialogState.update {
                        resource(R.string.shopping_list_created, result.listName.stringArg()).snackbarWithDuration()
                    }
                } catch (e: Exception) {
                    onError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Only a changed result has any effect. The refresh runs in a coroutine, while the message is
     * shown at once without waiting for it.
     */
    fun onAddToShoppingListsResult(productId: String, isChanged: Boolean) {
        if (isChanged) {
            viewModelScope.launchWithLoading(loadingCounter) {
                onShoppingListsChange()
            }
            showShoppingListsChangedMessage(productId)
        }
    }

    /**
     * Toggles one answer. Example: multi-choice {a} plus b gives {a, b}; tapping a then gives {b};
     * tapping an exclusive x gives {x}. In single choice, tapping c replaces the set with {c}, and
     * tapping the selected answer empties it. The set is cleared only when the tapped answer is
     * exclusive or the question is single choice, so adding a non-exclusive answer keeps an
     * exclusive one already picked.
     */
    fun onAnswerSelected(
        recommendationSessionQuestionAnswerDto: RecommendationSessionQuestionAnswerDto,
        answerType: RecommendationQuestionAnswerType,
    ) {
        selectedAnswers.update { answers ->
            answers.toMutableSet().also {
                if (it.contains(recommendationSessionQuestionAnswerDto.id)) it.remove(recommendationSessionQuestionAnswerDto.id)
                else {
                    if (answerType == RecommendationQuestionAnswerType.SingleChoice || recommendationSessionQuestionAnswerDto.isExclusive.booleanOrFalse()) it.clear()
                    it.add(recommendationSessionQuestionAnswerDto.id)
                }
            }
        }

        // Only state gets the new picks; the history is updated later through onStateClick.
        val question = (state.value as EvdaLiaState.Question).copy(selectedAnswerIds = selectedAnswers.value)
        state.update { question }
    }

    /**
     * Steps back one entry in the questions history, restoring that question's earlier answers as
     * the current picks. The stored current id moves with it, so answerQuestion and a later resume
     * follow the step.
     */
    fun onPreviousQuestion(evdaLiaState: EvdaLiaState) {
        when (evdaLiaState) {
            is EvdaLiaState.Question -> {
                val currentQuestionId = evdaLiaRepository.getCurrentQuestionId()
                val questionList = questions.value

                // No step is taken while the current id equals the id of the newest entry in the
                // history.
                if (currentQuestionId != questionList.lastOrNull()?.question?.id) {
                    val currentQuestion = questionList.firstOrNull { it.question.id == currentQuestionId }

                    if (currentQuestion != null)
                        questionList[questionList.indexOf(currentQuestion) - 1].let { previousQuestion ->
                            evdaLiaRepository.setCurrentQuestionId(previousQuestion.question.id)
                            selectedAnswers.update { previousQuestion.selectedAnswerIds }
                            state.update { previousQuestion }
                        }
                }
            }

            EvdaLiaState.Idle, EvdaLiaState.Initial -> Unit
            is EvdaLiaState.Recommendations -> Unit
        }
    }

    /**
     * DismissMenu is a separate state from null, which dismissPopupMenu sets.
     */
    sealed class PopupState {
        data class ShowMenu(val items: List<PopupMenuNavigationItem>, val menuCoordinates: PopupMenuCoordinates?) : PopupState()
        data class ShowProductAlreadyInComparatorDialog(val productId: String) : PopupState()
        data object ShowComparatorFullDialog : PopupState()
        data object DismissMenu : PopupState()
    }

    /**
     * Tags that link each popup menu item to its action in onPopupMenuItemClick.
     */
    enum class PopupMenuNavigationItemTag {
        ShowComparison,
        SendEmailRecommendations,
    }
}
