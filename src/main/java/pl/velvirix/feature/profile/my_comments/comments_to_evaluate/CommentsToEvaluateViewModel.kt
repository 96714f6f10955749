/*
 * Exposes the comments-to-evaluate screen as one state flow and turns user actions on it into
 * data-source calls, repository updates and navigation commands. The item list, the sort-action
 * flag, the loading flag, a one-off UI message and a pending dialog are combined into
 * CommentsToEvaluateUIState. The message and dialog live in two mutable flows that the action
 * methods set and the screen clears through clearUiMessage and dismissDialog. Loading is true
 * while the data source reports fetching or while loadingCounter is non-zero.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.evaluation.EvaluationSortMapper
import app.evaluation.EvaluationSortMapper.commentsSortLabel
import app.evaluation.EvaluationSortMapper.findCommentsSort
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.unitIfFailure
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.model.CommentsToEvaluateSort
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarFromUiError

class CommentsToEvaluateViewModel(
    private val dataSource: CommentsToEvaluateSource,
    private val myCommentsRepository: MyCommentsRepository,
    private val countersRepository: CountersRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    private val uiStateFlow = MutableStateFlow<UIMessage?>(null)
    private val dialogStateFlow = MutableStateFlow<UiEvent?>(null)

    // Sort action is hidden until the source reports more than one entry
    private val showSortActionFlow: Flow<Boolean> = dataSource.observeErrors()
        .mapNotNull { it.toNullable() }
        .map { it > 1 }
        .onStart {
            // Gives the combined UI state a sort flag before the source emits its first value.
            emit(false)
        }

    /**
     * Must stay above uiState, because the isLoading getter reads this field while uiState is
     * being built; declared later, it would still be null then.
     */
    private val reloadingFlow = Flows.combineLatest(
        dataSource.observeState(),
        loadingCounter.map { it != 0 },
    ).map { (fetchState, isReloading) ->
        fetchState || isReloading
    }.distinctUntilChanged()

    /**
     * A null content value becomes an empty list, so the screen always gets a list.
     */
    private val contentFlow = dataSource.content.map { it.toNullable() ?: emptyList() }

    /**
     * Every new value from any of the five flows rebuilds the whole state;
     * CommentsToEvaluateUIState.EMPTY is the value before the first combination.
     */
    private val uiState = Flows.combineLatest(
        contentFlow,
        showSortActionFlow,
        isLoading,
        uiStateFlow,
        dialogStateFlow,
    ) { carouselItems: List<CommentsToEvaluateCarouselProductItem>,
        showSortOptions: Boolean,
        isLoading: Boolean,
        uiState: UIMessage?,
        sortDialogState: UiEvent?,
        ->
        CommentsToEvaluateUIState(
            items = carouselItems,
            showSortAction = showSortOptions,
            loading = isLoading,
            uiMessage = uiState,
            command = sortDialogState,
        )
    }.stateInScope(CommentsToEvaluateUIState.EMPTY)

    override val isLoading: Flow<Boolean>
        get() = reloadingFlow

    /**
     * Starts the initial load and a refresh in separate coroutines, so neither waits for the
     * other, and keeps the UI message in step with the source's reported errors.
     */
    init {
        viewModelScope.launch {
            dataSource.loadContent()
        }
        viewModelScope.launch {
            dataSource.refresh()
        }
        viewModelScope.launch {
            dataSource.observeLoading().collect { result ->
                uiStateFlow.update {
                    result.toNullable()?.let { error ->
                        error.snackbarFromUiError()
                    }
                }
            }
        }
    }

    /**
     * Only the delete-confirmation dialog is modelled; it carries the id that the confirm handler
     * receives back.
     */
    sealed class UiEvent {
        data class ShowDeleteProductToEvaluateDialog(val productId: String) : UiEvent()
    }

    fun dismissDialog() {
        dialogStateFlow.update { null }
    }

    fun clearUiMessage() {
        uiStateFlow.update { null }
    }

    fun getUiState(): StateFlow<CommentsToEvaluateUIState> = uiState

    /**
     * Returns the launched Job, so a caller can wait for or cancel the refresh.
     */
    fun loadMore() = viewModelScope.launch {
        dataSource.refresh()
    }

    /**
     * Shows the reloading snackbar first; reloadContent only starts a coroutine, so the message is
     * set before any fetch result can replace it.
     */
    fun retryLoading() {
        uiStateFlow.update { R.string.comments_to_evaluate_reloading.snackbarFromResource() }
        reloadContent()
    }

    /**
     * Runs under loadingCounter, which reloadingFlow turns into the loading flag. The product
     * lookup, the list refresh, the counters refresh and the new fetch are chained in this order;
     * each later step runs only on success. Any failure goes to the error handler and a snackbar,
     * and success shows the deleted message.
     */
    fun onDeleteProductToEvaluateDialogPositiveButtonClick(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            myCommentsRepository.getProductById(productId)
                .onSuccess {
                    myCommentsRepository.refreshProductsToEvaluate().unitIfFailure()
                }
                .onSuccess { _ ->
                    countersRepository.refreshCounters().unitIfFailure()
                }
                .onSuccess { _ ->
                    dataSource.fetchResult()
                }.fold(
                    { error ->
                        errorReporter.handleError(error)
                        uiStateFlow.update { error.snackbarFromThrowable() }
                    },
                    {
                        uiStateFlow.update { R.string.product_to_evaluate_deleted.snackbarFromResource() }
                    },
                ).exhaustive
        }
    }

    /**
     * Only stores the dialog event; nothing is deleted until the positive-button handler runs.
     */
    fun showDeleteProductDialog(productId: String) {
        dialogStateFlow.update { UiEvent.ShowDeleteProductToEvaluateDialog(productId) }
    }

    /**
     * Passes the item's id, name, price and order id straight to the menu route, with no null
     * check on the id.
     */
    fun openCommentDetails(carousel: CommentsToEvaluateCarouselProductItem) {
        emitCommand(
            NavigationRoute.CommentToEvaluateMenu(
                carousel.productId,
                carousel.productName,
                carousel.productPrice,
                carousel.orderId,
            ).toDestinationArgs(),
        )
    }

    /**
     * An item without a productId is ignored, so a click on it neither logs nor navigates.
     */
    fun onProductClicked(carouselComment: CommentsToEvaluateCarouselProductItem) {
        carouselComment.productId?.let {
            openProduct(
                productId = it,
                productName = carouselComment.productName,
                productPrice = carouselComment.productPrice,
            )
        }
    }

    /**
     * Same path as onProductClicked, so both tap targets log and navigate identically.
     */
    fun onProductImageClicked(carouselComment: CommentsToEvaluateCarouselProductItem) {
        carouselComment.productId?.let {
            openProduct(
                productId = it,
                productName = carouselComment.productName,
                productPrice = carouselComment.productPrice,
            )
        }
    }

    /**
     * Logs the select-item analytics event before navigating; a null name is logged as an empty
     * string.
     */
    private fun openProduct(productId: String, productName: String?, productPrice: Double) {
        analyticsEvents.logSelectItem(
            product = AnalyticsProduct(
                null,
                null,
                null,
                null,
                id = productId,
                name = productName.orEmpty(),
                price = productPrice,
                itemListName = EventLocation.CommentsToEvaluate.location,
            ),
            location = EventLocation.CommentsToEvaluate,
        )
        // Tags the product route with the same event location as the analytics event.
        emitCommand(
            NavigationRoute.Product(
                productViewType = ProductViewType.Product(id = productId),
                listEventLocation = EventLocation.CommentsToEvaluate,
            ).toDestinationArgs(),
        )
    }

    fun onBackClick() {
        currentScreenManager.showWriteReview()
    }

    /**
     * Opens the add-comment route with rating 0; openProductReviewsWithRate is the variant that
     * passes a chosen rating.
     */
    fun openProductReviews(carouselComment: CommentsToEvaluateCarouselProductItem) {
        carouselComment.productId?.let {
            emitCommand(
                NavigationRoute.AddProductComment(
                    productId = it,
                    defaultRating = 0,
                    withCode = false,
                    fromMyComments = true,
                ).toDestinationArgs(),
            )
        }
    }

    /**
     * The new sort is set before the list is cleared and refreshed, so the next page is requested
     * in the new order; refreshing without clear would append new-order pages to old-order items.
     */
    fun onSortOptionSelected(selectedSortOption: DeferrableString) {
        dataSource.sort = selectedSortOption.findCommentsSort()
        dataSource.clear()
        loadMore()
    }

    /**
     * Offers a label for every CommentsToEvaluateSort entry and marks the current one;
     * onSortOptionSelected maps the picked label back with findCommentsSort, so labels and that
     * lookup must match.
     */
    fun showSortOptions() {
        val sorts = CommentsToEvaluateSort.entries.map { it.commentsSortLabel() }

        emitCommand(
            NavigationRoute.CommentsSort(
                CommentsSortData(
                    sortOptions = sorts,
                    defaultSortOption = dataSource.sort.commentsSortLabel(),
                ),
            ).toDestinationArgs(),
        )
    }

    /**
     * Passes the rate through unchanged as the route's default rating; an item without a productId
     * does nothing.
     */
    fun openProductReviewsWithRate(carouselComment: CommentsToEvaluateCarouselProductItem, rate: Int) {
        carouselComment.productId?.let {
            emitCommand(
                NavigationRoute.AddProductComment(
                    productId = it,
                    defaultRating = rate,
                    withCode = false,
                    fromMyComments = true,
                ).toDestinationArgs(),
            )
        }
    }

    fun navigateUp() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Starts a fetch without clearing the list, unlike the sort change.
     */
    private fun reloadContent() = viewModelScope.launch {
        dataSource.fetchResult()
    }
}
