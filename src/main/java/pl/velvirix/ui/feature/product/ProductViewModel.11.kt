/*
 * Drives a single product screen: private state flows hold the dialog, loading, message and
 * selection state, and repository work runs in viewModelScope. Helpers wait on product basic data
 * or product details, run a callback on success and send any exception to errorReporter instead of
 * letting it end the coroutine. Two job fields track timer collectors, and each setup call cancels
 * the earlier job before starting a new one, so repeated calls leave only the latest collector
 * running. Removing a product from a shopping list logs analytics and posts a confirmation only
 * after the repository reports success.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_common.util.launchWithContext
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.ServerTimeRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.EventDispatcher
import pl.velvirix.lib_ui_common.Message
import pl.velvirix.lib_ui_common.UiStateFactory
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.createMessage
import pl.velvirix.lib_ui_common.plainText
import pl.velvirix.lib_ui_common.resourceText
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListManager
import pl.velvirix.limiter.RateLimiter
import pl.velvirix.ui.NavigationRoutes
import pl.velvirix.ui.feature.product.model.ProductBasicData

class ProductViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val navManager: NavManager,
    private val productId: String,
    private val productRepository: ProductRepository,
    private val productDetailsRepository: ProductDetailsRepository,
    private val commentsRepository: CommentsRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val hotShotTimer: CountdownTimer,
    private val boxTimer: CountdownTimer,
    private val countdownInterval: Long,
    private val errorReporter: ErrorReporter,
    private val uiStateFactory: UiStateFactory,
    private val shoppingListManager: ShoppingListManager,
    private val rateLimiter: RateLimiter,
    private val onAction: (Any?) -> Unit,
    private val eventDispatcher: EventDispatcher,
    private val contentRepository: ContentRepository
) : NavigationViewModel() {

    /**
     * Kept so the next setupHotShotTimerUpdates call can cancel the collector this one started.
     */
    private var hotShotTimerJob: Job? = null

    /**
     * Serves setupBoxRemainingTimeUpdates in the same way as hotShotTimerJob serves the hot shot
     * timer.
     */
    private var boxRemainingTimeJob: Job? = null

    /**
     * Starts as Hidden, and hideDialog sets it back to Hidden.
     */
    private val dialogState = MutableStateFlow<DialogState>(DialogState.Hidden)

    private val loadingState = MutableStateFlow<Any?>(null)

    /**
     * Null means no message is pending; removeFromListFlow writes its confirmation here.
     */
    private val message = MutableStateFlow<Message?>(null)

    private val selectionState = MutableStateFlow<Any?>(null)

    private val routes: List<NavigationRoutes.Route> = emptyList()

    private companion object

    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Runs in the background, so it returns before the delta arrives; a failed fetch is reported,
     * and a successful one replaces serverTimeDelta with the new value.
     */
    private fun loadServerTimeDelta() {
        viewModelScope.launchWithContext(exceptionHandler) {
            // The when is used as a value, so .exhaustive makes the compiler demand a branch for
            // every ResponseResult case.
            when (val result = serverTimeRepository.getServerTimeDelta()) {
                is ResponseResult.Error -> try {
                    errorReporter.report(result.throwable)
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
                is ResponseResult.Success -> try {
                    val delta = result.data
                    serverTimeDelta.update { delta }
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
            }.exhaustive
        }
    }

    /**
     * Always returns success after hiding the dialog.
     */
    private fun hideDialog(): ResponseResult<Unit> {
        dialogState.update { DialogState.Hidden }
        return successUnit()
    }

    /**
     * If logging or building the message throws, the result turns into an Error holding that
     * exception, even though the repository already removed the product, so the caller sees a
     * failure for a removal that did happen.
     */
    private suspend fun removeFromListFlow(
        listId: String,
        productId: String,
        listName: String
    ): ResponseResult<Unit> {
        // Declared var because the success result may later be replaced by an Error.
        var result = shoppingListsRepository.removeProduct(listId, productId).mapToUnit()
        if (result is ResponseResult.Success) {
            try {
                analyticsEvents.logRemoveFromShoppingList()
                message.update {
                    createMessage(resourceText(R.string.removed_from_shopping_list, plainText(listName)))
                }
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }
        return result
    }

    // Runs the block, reporting any failure and returning null instead.
    private fun <T> runCatchingWithReport(handledErrorExtraLogs: String? = null, block: () -> T): T? {
        return try {
            block()
        } catch (e: Throwable) {
            errorReporter.report(e, extraLogs = handledErrorExtraLogs)
            null
        }
    }

    /**
     * Returns at once; the suspend block runs later in viewModelScope, once productBasicDataFlow
     * yields a success.
     */
    private fun runWithProductBasicData(block: suspend (ProductBasicData) -> Unit) {
        viewModelScope.launch {
            // Error results are ignored here.
            when (val result = productBasicDataFlow.awaitResult()) {
                is ResponseResult.Error -> Unit
                is ResponseResult.Success -> try {
                    block(result.data)
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
            }.exhaustive
        }
    }

    /**
     * Unlike runWithProductBasicData, this reports error results, and its block is not a suspend
     * function.
     */
    private fun runWithProductDetails(block: (ProductDetails) -> Unit) {
        viewModelScope.launch {
            when (val result = productDetailsFlow.awaitResult()) {
                is ResponseResult.Error -> try {
                    errorReporter.report(result.throwable)
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
                is ResponseResult.Success -> try {
                    // When the data is null, the block is skipped and nothing is reported.
                    result.data?.let { details -> block(details) }
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
            }.exhaustive
        }
    }

    private fun launchWithProductDetails(argument: String? = null) {
        runWithProductDetails { productDetails ->
            viewModelScope.launch {
                // The details callback cannot suspend, so a new coroutine is launched to call
                // onProductDetailsReady with the argument, which defaults to null.
                onProductDetailsReady(productDetails, argument)
            }
        }
    }

    private fun setupBoxRemainingTimeUpdates() {
        // Cancelling first stops two collectors from both calling updateBoxRemainingTime for the
        // same boxState emission.
        boxRemainingTimeJob?.cancel()
        boxRemainingTimeJob = viewModelScope.launch {
            boxState.collect { updateBoxRemainingTime(it) }
        }
    }

    private fun setupHotShotTimerUpdates() {
        hotShotTimerJob?.cancel()
        hotShotTimerJob = viewModelScope.launch {
            // Passes the combined hotShotState and serverTimeDelta values to updateHotShotTimer,
            // so the timer gets both inputs together; the earlier job was cancelled on the line
            // above.
            Flows.combineLatest(hotShotState, serverTimeDelta).collect { updateHotShotTimer(it) }
        }
    }
}
