/*
 * Backs the product screen by holding the product id, the box price and screen and content state
 * in state flows. It also offers actions that open the shopping-list dialog or load box prices,
 * comments, comment photos and content blocks. For the shopping-list action, the id is read from
 * productIdState and turned into a navigation command. Box prices pass through an availability
 * check and a session check before the price is written to boxPriceState. Failures are wrapped as
 * ResponseResult.Error and sent to errorHandler, and most are also turned into an error state in
 * messageState.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.MainGraphDirections
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_common.util.launchSafe
import pl.velvirix.lib_navigation.toNavigationCommand
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_ui_common.UiEventsHandler
import pl.velvirix.lib_ui_common.UiMapper
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.ChatBubbleManager

class ProductViewModel : NavigationViewModel() {

    private var bannersJob: Job? = null

    private val analyticsEvents: AnalyticsEvents
    private val comparatorRepository: ComparatorRepository
    private val questionsRepository: QuestionsRepository
    private val productDetailsRepository: ProductDetailsRepository
    private val commentsRepository: CommentsRepository
    private val globalParametersRepository: GlobalParametersRepository
    private val countdownTimer: CountdownTimer
    private val startTime: Long
    private val eventLocation: EventLocation
    private val uiMapper: UiMapper
    private val productConfig: b00.f_2
    private val uiEventsHandler: UiEventsHandler
    private val chatBubbleManager: ChatBubbleManager
    private val productSettings: b00.d_2
    private val contentRepository: ContentRepository
    /**
     * Starts as null. editListsFlow passes this flow to awaitResult and uses the Success data as
     * the product id for the dialog route.
     */
    private val productIdState: MutableStateFlow<String?>
    /**
     * Set to null when box prices are unavailable and to the fetched price on success. A failed
     * price request leaves the previous value in place.
     */
    private val boxPriceState = MutableStateFlow<Any?>(null)
    private val screenState: MutableStateFlow<*>
    private val screenStateFlow: StateFlow<*>
    private val contentStateFlow: StateFlow<*>
    private val lazyValue: tm.i_2<*>

    private companion object

    private enum class ProductSource { HOTSHOT, PRODUCT }

    /**
     * Builds the AddToLists route for the current product id and navigates to the shopping-list
     * dialog. Both a failed id lookup and a navigation exception come back as Error.
     */
    private suspend fun editListsFlow(): ResponseResult<Unit> {
        var result: ResponseResult<String> = awaitResult(productIdState.asStateFlow())
        if (result is ResponseResult.Success) {
            try {
                val productId = result.data
                navigate(
                    toNavigationCommand(
                        MainGraphDirections.actionShoppingListsDialog(
                            ShoppingListsDialogRoutes.AddToLists(
                                AddToShoppingListsRequestingScreen.Product(productId)
                            )
                        )
                    )
                )
            } catch (e: Exception) {
                // Catching here keeps a navigation failure inside the ResponseResult, so
                // editShoppingLists reports it the same way as a failed id lookup.
                result = ResponseResult.Error(e)
            }
        }
        // The return type is ResponseResult<Unit>, so callers learn only whether the step worked,
        // not which id was used.
        return result.asUnit()
    }

    /**
     * Launched in viewModelScope, so the work is cancelled with the view model. Unlike box prices,
     * the error state set here carries no retry action.
     */
    private fun editShoppingLists() {
        viewModelScope.launch {
            val result = editListsFlow()
            when (result) {
                is ResponseResult.Error -> try {
                    val error = result.error
                    errorHandler.handle(error)
                    messageState.update { error.toErrorState() }
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    messageState.update { e.toErrorState() }
                }
                is ResponseResult.Success -> try {
                    // Success carries Unit, so nothing further happens on this branch.
                    result.data
                } catch (e: Exception) {
                    errorHandler.handle(e)
                    messageState.update { e.toErrorState() }
                }
            }.exhaustive
        }
    }

    private suspend fun fetchContent(productId: String): ResponseResult<List<ContentRepository.ContentBlock>> =
        contentRepository.getProductContent(productId)

    /**
     * Runs availability, then session, then price, and stops at the first failure. For example,
     * availability Success(true), a successful session and an Error from getBoxPrice give a
     * retryable message while boxPriceState keeps its old value.
     */
    private fun fetchBoxPrices(productId: String) {
        viewModelScope.launchSafe(exceptionHandler()) {
            val availability = boxPriceRepository.isBoxPriceAvailable()
            when (availability) {
                is ResponseResult.Error -> try {
                    // A failed availability check goes only to errorHandler; no message is shown
                    // and boxPriceState is left unchanged.
                    errorHandler.handle(availability.error)
                } catch (e: Exception) {
                    errorHandler.handle(e)
                }
                is ResponseResult.Success -> try {
                    if (!availability.data) {
                        // Clears any price stored by an earlier call, so the screen shows no box
                        // price when the feature is off.
                        boxPriceState.update { null }
                    } else {
                        // The session must be ensured before getBoxPrice runs. A session error
                        // skips the request, and session.data is read but not used, so only the
                        // ordering matters.
                        val priceResult = when (val session = sessionManager.ensureSession()) {
                            is ResponseResult.Error -> ResponseResult.Error(session.error)
                            is ResponseResult.Success -> try {
                                session.data
                                boxPriceRepository.getBoxPrice(productId)
                            } catch (e: Exception) {
                                ResponseResult.Error(e)
                            }
                        }
                        when (priceResult) {
                            is ResponseResult.Error -> try {
                                val error = priceResult.error
                                // The retry calls fetchBoxPrices again with the same id, which
                                // repeats the availability and session checks rather than only the
                                // price request.
                                messageState.update { error.toErrorState(onRetry = { fetchBoxPrices(productId) }) }
                                errorHandler.handle(error)
                            } catch (e: Exception) {
                                messageState.update { e.toErrorState(onRetry = { fetchBoxPrices(productId) }) }
                                errorHandler.handle(e)
                            }
                            is ResponseResult.Success -> try {
                                val boxPrice = priceResult.data
                                boxPriceState.update { boxPrice }
                            } catch (e: Exception) {
                                messageState.update { e.toErrorState(onRetry = { fetchBoxPrices(productId) }) }
                                errorHandler.handle(e)
                            }
                        }.exhaustive
                    }
                } catch (e: Exception) {
                    // Catches exceptions thrown inside the Success branch outside the inner
                    // handlers; these reach errorHandler without a user message.
                    errorHandler.handle(e)
                }
            }.exhaustive
        }
    }

    /**
     * Like fetchContent and fetchComments, this passes the repository result through unchanged, so
     * the caller handles Success and Error itself.
     */
    private suspend fun fetchCommentPhotos(productId: String): ResponseResult<List<ProductCommentPhotoData>> =
        commentsRepository.getCommentPhotos(productId)

    /**
     * Passes 5 to getComments along with the product id.
     */
    private suspend fun fetchComments(productId: String): ResponseResult<List<ProductComment>> =
        commentsRepository.getComments(productId, 5)
}
