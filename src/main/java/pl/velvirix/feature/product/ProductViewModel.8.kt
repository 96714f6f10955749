/*
 * Backs a product screen. Each action launches a coroutine in viewModelScope that reads the first
 * value of a product flow and passes it to a callback, sending any error to errorHandler. Screen
 * state sits in MutableStateFlow fields: a one-shot effect, a banner, media and whether the
 * product exists. Each timer collector is kept in a Job field and cancelled before it is started
 * again. The UI must call onUiEffectConsumed after it handles an effect, or the same effect stays
 * in uiEffectState.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.ProductCommentsItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchCatching
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.TimeRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.product.model.ProductBasicData
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.ui.XDBreadcrumbs

class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: ScreenTracker,
    private val productId: String,
    private val productRepository: DepartmentsRepository,
    private val hotShotRepository: HotShotRepository,
    private val recentProductsRepository: RecentProductsRepository,
    private val timeRepository: TimeRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val countdownTimer: CountdownController,
    private val createdAt: Long,
    private val errorHandler: ErrorHandler,
    private val viewItemListEventsHandler: ViewItemListEventsHandler,
    private val buildVersionProvider: BuildVersionChecker,
    private val shoppingListFormatter: CreateShoppingListUseCase,
    private val transform: (Any?) -> Any?,
    private val dateTextFormatter: DateTextFormatter,
    private val contentRepository: ContentRepository,
) : NavigationViewModel() {

    private companion object

    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    /**
     * These hold the running collector jobs so that each setup function can cancel the old one
     * first. They stay null until the first setup.
     */
    private var hotShotTimerJob: Job? = null
    private var boxRemainingTimeJob: Job? = null

    /**
     * A StateFlow keeps its last value, so a new collector would see an effect again until it is
     * reset to None.
     */
    private val uiEffectState: MutableStateFlow<ProductUiEffect> = MutableStateFlow(ProductUiEffect.None)
    private val productMediaState: MutableStateFlow<ProductMediaOverviewItem?> = MutableStateFlow(
        null
    )
    /**
     * A null value means no banner is shown.
     */
    private val bannerState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)
    /**
     * There are three states here: null means not yet known, and true or false is the known
     * answer.
     */
    private val existsState: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * The list is built from an empty set, so it always starts empty.
     */
    private val breadcrumbItems: MutableList<XDBreadcrumbs.Item> = mutableSetOf<XDBreadcrumbs.Item>()
        .toMutableList()

    /**
     * The server time delta is fetched once. On success it is stored in serverTimeDeltaState,
     * which the hot-shot timer reads together with hotShotState. An exception thrown while
     * handling the result is reported, not rethrown.
     */
    private fun loadServerTimeDelta() {
        viewModelScope.launchCatching(exceptionsHandler) {
            val result = timeRepository.getServerTimeDelta()
            try {
                when (result) {
                    is ResponseResult.Error -> errorHandler.handleError(result.error)
                    is ResponseResult.Success -> serverTimeDeltaState.update { result.value }
                }.exhaustive
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    /**
     * The effect is set and a success is returned, so this can stand where a ResponseResult<Unit>
     * is expected.
     */
    private fun showLoginDialog(): ResponseResult<Unit> {
        uiEffectState.update { ProductUiEffect.ShowLoginDialog }
        return successUnit()
    }

    private suspend fun removeFromListFlow(
        listId: String,
        productId: String,
        listName: String,
    ): ResponseResult<Unit> {
        // The result is a var because a later failure can replace it. If the removal succeeds but
        // tracking or the banner update throws, an Error is returned even though the product was
        // already removed.
        var result = shoppingListsRepository.removeProductFromList(listId, productId).mapToUnit()
        if (result is ResponseResult.Success) {
            try {
                analytics.trackRemoveFromShoppingList()
                bannerState.update {
                    resource(R.string.product_removed_from_list, stringArg(listName)).snackbarWithDuration()
                }
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }
        return result
    }

    /**
     * This returns the block's value, or null after any Throwable is reported with the given extra
     * logs. If T is itself nullable, a null result and a failure look the same.
     */
    private inline fun <T> runReporting(
        handledErrorExtraLogs: String? = null,
        block: () -> T,
    ): T? {
        return try {
            @Suppress("TooGenericExceptionCaught")
            block()
        } catch (e: Throwable) {
            errorHandler.handleError(e, handledErrorExtraLogs = handledErrorExtraLogs)
            null
        }
    }

    /**
     * Only the first value of productBasicDataFlow is used. The suspend block runs inside the
     * launched coroutine, so exceptions it throws are caught and reported too.
     */
    private fun runWithProductBasicData(block: suspend (ProductBasicData) -> Unit) {
        viewModelScope.launch {
            val result = productBasicDataFlow.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Error -> errorHandler.handleError(result.error)
                    is ResponseResult.Success -> block(result.value)
                }
            } catch (e: Exception) {
                // Failures while loading or handling the basic data are reported.
                errorHandler.handleError(e)
            }
            Unit.exhaustive
        }
    }

    /**
     * The block does not suspend. A Success holding null is skipped with no report, because let
     * only runs on a non-null value.
     */
    private fun runWithProductDetails(block: (ProductDetails) -> Unit) {
        viewModelScope.launch {
            val result = productDetailsFlow.firstAsResult()
            try {
                when (result) {
                    is ResponseResult.Error -> errorHandler.handleError(result.error)
                    is ResponseResult.Success -> result.value?.let(block)
                }.exhaustive
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    private fun openComments(commentId: String? = null) {
        // The details block cannot suspend, so it starts its own coroutine to call showComments.
        runWithProductDetails { productDetails ->
            viewModelScope.launch {
                showComments(productDetails, commentId)
            }
        }
    }

    private fun setupBoxRemainingTimeUpdates() {
        // The old job is cancelled first, so repeated calls leave only one collector updating the
        // box remaining time.
        boxRemainingTimeJob?.cancel()
        boxRemainingTimeJob = viewModelScope.launch {
            boxRemainingTimeState.collect { updateBoxRemainingTime(it) }
        }
    }

    private fun setupHotShotTimerUpdates() {
        // Cancelling first means that only one collector updates the timer at a time.
        hotShotTimerJob?.cancel()
        hotShotTimerJob = viewModelScope.launch {
            // The timer is updated from the hot-shot state and the server time delta together.
            Flows.combineLatest(hotShotState, serverTimeDeltaState).collect { updateHotShotTimer(it) }
        }
    }

    fun onChargerInfoClick(item: ChargerInfoItem) {
        // The charger's minimum and maximum power are passed to the navigation action as Float,
        // with its title and description.
        emitCommand(
            toNavArgs(
                ProductFragments.actionProductToChargerInfo(
                    item.minPower.toFloat(),
                    item.maxPower.toFloat(),
                    item.title,
                    item.description
                )
            )
        )
    }

    /**
     * This clears the pending effect so it is not shown again.
     */
    fun onUiEffectConsumed() {
        uiEffectState.update { ProductUiEffect.None }
    }

    fun clearComparator() {
        comparatorRepository.clear()
    }

    /**
     * The clicked comment's id is passed on. openComments defaults to null when no comment is
     * chosen.
     */
    fun onCommentClick(item: ProductCommentsItem.Comment) {
        openComments(item.id)
    }
}
