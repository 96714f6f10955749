/*
 * Builds the state of a screen listing the user's products to evaluate and their evaluated product
 * comments. Repository state, the paged evaluatedProductsSource, a dialog flow, a message flow and
 * a loading counter are merged with combineLatest into one StateFlow of MyCommentsUiState. The
 * items flow turns that data into a flat list of display items: headers, a carousel, comment cards
 * or empty placeholders. Loading starts in init. Item clicks either emit navigation commands,
 * sometimes after logging analytics, or set dialog and message state. Changing the sort sets the
 * new sort on the source, clears it and reloads it.
 */
package pl.velvirix.feature.profile.my_comments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.gojuno.koptional.Some
import app.evaluation.EvaluationSortMapper.findProductsSort
import app.evaluation.EvaluationSortMapper.productsSortLabel
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselItem
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.feature.profile.my_comments.common.composables.EvaluatedProductCommentItem
import pl.velvirix.feature.profile.my_comments.common.composables.EvaluatedProductCommentReplyItem
import pl.velvirix.feature.profile.my_comments.common.composables.MyCommentsHeaderItem
import pl.velvirix.feature.profile.my_comments.common.composables.NoProductsToEvaluateItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.model.EvaluatedProductsSort
import pl.velvirix.lib_service.model.CommentStatus
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarFromUiErrorWithDefaults
import pl.velvirix.lib_ui_common.util.smallUrl

class MyCommentsViewModel(
    private val myCommentsRepository: MyCommentsRepository,
    private val countersRepository: CountersRepository,
    private val evaluatedProductsSource: EvaluatedProductsSource,
    private val errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val currentScreenManager: ScreenTracker,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {

    /**
     * Holds the dialog to show, with null meaning no dialog; the show methods set it and
     * clearDialog resets it.
     */
    private val dialogState = MutableStateFlow<DialogState?>(null)

    /**
     * Holds snackbars raised by this view model's own actions; dismissUiMessage resets it to null.
     */
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)

    // A message set by the view model takes precedence over an error from the paged source
    private val uiMessage: Flow<UIMessage?> = Flows.combineLatest(
        uiMessageState,
        evaluatedProductsSource.observeLoading().map { it.toNullable()?.snackbarFromUiErrorWithDefaults() }
    ) { a, b ->
        a ?: b
    }

    /**
     * True while any launchWithLoading job holds loadingCounter above zero, or while the source's
     * observeState emits true; either one is enough to show loading.
     */
    override val isLoading: Flow<Boolean> = Flows.combineLatest(
        loadingCounter.map { it != 0 },
        evaluatedProductsSource.observeState()
    ) { isLoading, isInitialLoading ->
        isLoading || isInitialLoading
    }

    /**
     * combineLatest emits only after all three inputs have emitted, and mapNotNull and
     * filterNotNull drop empty values, so no list is built until the source content, the Int from
     * observeErrors and non-null repository state are all present. In the lambda,
     * evaluatedProductsSource shadows the field and is the content list, and evaluatedCount is
     * that Int.
     */
    private val items: Flow<List<Any>> = Flows.combineLatest(
        evaluatedProductsSource.content.mapNotNull { it.toNullable() },
        evaluatedProductsSource.observeErrors().mapNotNull { it.toNullable() },
        myCommentsRepository.state.filterNotNull()
    ) { evaluatedProductsSource, evaluatedCount, myCommentsState ->
        mutableListOf<Any>().apply {
            // Products still waiting for a rating come from the repository state, not from the
            // paged source.
            val productToEvaluateSource = myCommentsState.products
            // If both lists are empty, the whole screen becomes a single empty item with a button
            // (else branch below); otherwise both sections are drawn.
            val hasComments = evaluatedProductsSource.isNotEmpty() || productToEvaluateSource.isNotEmpty()
            if (hasComments) {
                add(
                    MyCommentsHeaderItem(
                        text = deferrableString(R.string.productsToEvaluateHeader),
                        itemType = MyCommentsHeaderItem.MyCommentsHeaderType.ProductsToEvaluate,
                        action = when {
                            // ShowAll is offered only when there is something to show;
                            // onHeaderClick ignores a ProductsToEvaluate header with Action.None.
                            productToEvaluateSource.isNotEmpty() -> MyCommentsHeaderItem.Action.ShowAll
                            else -> MyCommentsHeaderItem.Action.None
                        },
                        count = myCommentsState.count.takeIf { it > 0 }
                    )
                )
                // A non-empty list becomes one carousel item; an empty one becomes the
                // NoProductsToEvaluateItem placeholder, so the section header is never left bare.
                if (productToEvaluateSource.isNotEmpty()) {
                    add(
                        CommentsToEvaluateCarouselItem(
                            productToEvaluateSource.map {
                                // A missing photo gives an empty image URL, and missing producer
                                // or name parts are passed as empty strings to
                                // formatFullProductName.
                                CommentsToEvaluateCarouselProductItem(
                                    productImageUrl = it.mainPhoto?.urlTemplate?.let { url -> smallUrl(url) }.orEmpty(),
                                    productName = productStringProvider.formatFullProductName(
                                        producerId = it.producer?.id.orEmpty(),
                                        producerName = it.producer?.name.orEmpty(),
                                        productName = it.name.orEmpty()
                                    ),
                                    orderDate = it.order?.createTime?.let { date -> DateTextFormatter.formatDayOrTime(date) },
                                    productId = it.id,
                                    orderId = it.order?.id,
                                    productPrice = it.priceInfo?.price.doubleOrZero()
                                )
                            }
                        )
                    )
                } else {
                    // NoProductsToEvaluateItem is added as an object, not an instance.
                    add(NoProductsToEvaluateItem)
                }

                // The evaluated-products header is added whenever hasComments is true, even when
                // that section ends up with only an empty item.
                add(
                    MyCommentsHeaderItem(
                        text = deferrableString(R.string.evaluatedProductsHeader),
                        itemType = MyCommentsHeaderItem.MyCommentsHeaderType.EvaluatedProducts,
                        action = when {
                            // Sorting is offered only for more than one evaluated product: a count
                            // of 1 gives None, 2 gives Sort. Unlike the first header, this count
                            // is passed even when zero.
                            evaluatedCount > 1 -> MyCommentsHeaderItem.Action.Sort
                            else -> MyCommentsHeaderItem.Action.None
                        },
                        count = evaluatedCount
                    )
                )

                // With content, each evaluated comment becomes one card; otherwise one empty item
                // tagged NoEvaluatedComments, which has no button.
                when {
                    // Only the first photo of a comment is used, both for the image and for the
                    // WAITING check that shows the verification badge.
                    evaluatedProductsSource.isNotEmpty() -> evaluatedProductsSource.forEach {
                        val product = it.product
                        add(
                            EvaluatedProductCommentItem(
                                productImageUrl = product?.mainPhoto?.urlTemplate?.let { url -> smallUrl(url) }.orEmpty(),
                                productName = productStringProvider.formatFullProductName(
                                    producerId = product?.producer?.id.orEmpty(),
                                    producerName = product?.producer?.name.orEmpty(),
                                    productName = product?.name.orEmpty()
                                ),
                                commentDate = DateTextFormatter.formatDayOrTime(it.createTime),
                                rating = it.ratingFivePoints.toDouble(),
                                isConfirmedPurchase = it.isConfirmedByPurchase,
                                comment = it.body.orEmpty(),
                                commentPhotoInVerification = it.photos?.firstOrNull()?.status == CommentStatus.WAITING,
                                commentPhotoUrl = it.photos?.firstOrNull()?.urlTemplate?.let { url -> smallUrl(url) },
                                thumbsUpCount = it.votes?.votesUp ?: 0,
                                thumbsDownCount = it.votes?.votesDown ?: 0,
                                replies = it.childComments.orEmpty().map {
                                    // Replies default to zero votes when votes are missing, like
                                    // the parent comment.
                                    EvaluatedProductCommentReplyItem(
                                        comment = it.body.orEmpty(),
                                        authorName = it.authorName.orEmpty(),
                                        thumbsUpCount = it.votes?.votesUp ?: 0,
                                        thumbsDownCount = it.votes?.votesDown ?: 0
                                    )
                                },
                                showRecalculatedRatingNotice = it.isRatingCalculatedFromSixPoints,
                                oldRating = it.rating,
                                productId = product?.id,
                                orderId = it.order?.id,
                                productPrice = product?.priceInfo?.price.doubleOrZero()
                            )
                        )
                    }
                    else -> add(
                        XDEmptyItem(
                            topImageType = EmptyImageType.EVALUATED_PRODUCT_COMMENTS,
                            title = deferrableString(R.string.noCommentsTitle),
                            subtitle = deferrableString(R.string.noCommentsSubtitle),
                            tag = XDEmptyItemTag.NoEvaluatedComments
                        )
                    )
                }
            } else {
                // The NoComments tag is what onEmptyItemClick checks to open the Categories tab.
                add(
                    XDEmptyItem(
                        topImageType = EmptyImageType.EVALUATED_PRODUCT_COMMENTS,
                        title = deferrableString(R.string.noCommentsTitle),
                        subtitle = deferrableString(R.string.noCommentsSubtitle),
                        buttonText = deferrableString(R.string.noCommentsButton),
                        tag = XDEmptyItemTag.NoComments
                    )
                )
            }
        }
    }

    /**
     * True only when the repository state is non-null, observeErrors has emitted Some, the state
     * count is 0 and the wrapped value is 0. onStart emits false first so uiState is not held back
     * waiting for this flow.
     */
    private val noComments = Flows.combineLatest(myCommentsRepository.state, evaluatedProductsSource.observeErrors()) { a, b ->
        a != null && b is Some && a.count == 0 && b.value == 0
    }.onStart { emit(false) }

    /**
     * Holds MyCommentsUiState.EMPTY until all five inputs have emitted. Because items waits for
     * data, the screen stays EMPTY until the first full data set arrives.
     */
    private val uiState: StateFlow<MyCommentsUiState> = Flows.combineLatest(
        dialogState,
        isLoading,
        items,
        uiMessage,
        noComments
    ) { dialog, isLoading, items, uiMessage, noComments ->
        MyCommentsUiState(dialog, isLoading, items, uiMessage, noComments)
    }.stateInScope(MyCommentsUiState.EMPTY)

    /**
     * Starts the repository refresh, then the source's loadContent and refresh, each in its own
     * coroutine; they run concurrently and may finish in any order.
     */
    init {
        // This call also refreshes counters and, on failure, sets a retry snackbar.
        refreshProductsToEvaluate()
        viewModelScope.launch {
            // loadContent runs outside launchWithLoading, so it does not raise loadingCounter; its
            // progress reaches isLoading only through observeState.
            evaluatedProductsSource.loadContent()
        }
        // Also public, so the UI can call it again to fetch further evaluated products.
        loadMoreEvaluatedProducts()
    }

    /**
     * Dismissing any message also clears the load-more error of the evaluated-products source, so
     * that error is not shown again.
     */
    fun dismissUiMessage() {
        // Only the local message is cleared here; the source's error is cleared by the next line.
        uiMessageState.value = null
        evaluatedProductsSource.resetLoadMoreState()
    }

    /**
     * Returns the same shared StateFlow on every call.
     */
    fun getUiState(): StateFlow<MyCommentsUiState> {
        return uiState
    }

    fun clearDialog() {
        dialogState.value = null
    }

    /**
     * Runs under loadingCounter, so isLoading stays true until the chain completes.
     */
    fun onDeleteProductToEvaluateDialogPositiveButtonClick(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Steps run in order: look up the product, refresh the products to evaluate, then
            // refresh counters; fold turns the outcome into a success or error snackbar.
            myCommentsRepository.getProductById(productId)
                .map {
                    myCommentsRepository.refreshProductsToEvaluate()
                }
                .map {
                    // Refreshing counters keeps the totals shown elsewhere in line with the
                    // refreshed list.
                    countersRepository.refreshCounters()
                }
                .fold(
                    onSuccess = {
                        uiMessageState.value = R.string.productToEvaluateDeletedMessage.snackbarFromResource()
                    },
                    onFailure = { exception ->
                        errorReporter.handleError(exception)
                        uiMessageState.value = exception.snackbarFromThrowable()
                    }
                )
                .exhaustive
        }
    }

    /**
     * Does nothing when productId is null; without a rating it passes 0 as defaultRating.
     * fromMyComments tells the route it was opened from this screen.
     */
    private fun openProductRating(productId: String?, rating: Int? = null) {
        productId?.let {
            emitCommand(
                NavigationRoute.AddProductComment(
                    productId = it,
                    defaultRating = rating ?: 0,
                    fromMyComments = true
                ).toDestinationArgs()
            )
        }
    }

    /**
     * Unlike the other navigation helpers, this one passes a null productId on to the route
     * instead of skipping it.
     */
    private fun openCommentDetails(productId : String?, productName: String, productPrice: Double, orderId: String?){
        emitCommand(
            NavigationRoute.CommentToEvaluateMenu(productId, productName, productPrice, orderId).toDestinationArgs()
        )
    }

    /**
     * Logs the selection before navigating, with EventLocation.MyComments as location for both; a
     * null productId skips both the event and the navigation.
     */
    private fun openProductWithAnalytics(productId : String?, productName: String, productPrice: Double){
        productId?.let {id ->
            val eventLocationMyComments = EventLocation.MyComments
            // AnalyticsProduct is built positionally, with its first four arguments null.
            analyticsEvents.logSelectItem(
                product = AnalyticsProduct(null, null, null, null, id, productName, productPrice, eventLocationMyComments.location),
                location = eventLocationMyComments
            )
            // Navigates with the same location as the analytics event.
            emitCommand(
                NavigationRoute.Product(ProductViewType.Product(id), eventLocationMyComments).toDestinationArgs()
            )
        }
    }

    /**
     * Shares loadingCounter with the delete flow, so either one keeps isLoading true.
     */
    private fun refreshProductsToEvaluate() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Counters are refreshed only after the products-to-evaluate refresh step.
            myCommentsRepository.refreshProductsToEvaluate()
                .map {
                    // Success sets no message; the new data arrives through
                    // myCommentsRepository.state.
                    countersRepository.refreshCounters()
                }
                .fold(
                    onSuccess = {},
                    onFailure = { exception ->
                        errorReporter.handleError(exception)
                        uiMessageState.value = exception.snackbarFromThrowable(
                            action = { refreshProductsToEvaluate() }
                        )
                    }
                )
                .exhaustive
        }
    }

    /**
     * Each call launches a new coroutine that calls refresh on the source.
     */
    fun loadMoreEvaluatedProducts() {
        viewModelScope.launch {
            evaluatedProductsSource.refresh()
        }
    }

    /**
     * Sets the message first, then clears the source before reloading, so old items are dropped
     * rather than mixed with new ones.
     */
    fun resetEvaluatedProducts() {
        uiMessageState.value = R.string.evaluatedProductsRefreshMessage.snackbarFromResource()
        evaluatedProductsSource.clear()
        loadMoreEvaluatedProducts()
    }

    /**
     * The UI shows the dialog and, on confirm, calls
     * onDeleteProductToEvaluateDialogPositiveButtonClick with this id.
     */
    fun showDeleteProductToEvaluateDialog(productId: String) {
        dialogState.value = DialogState.ShowDeleteProductToEvaluateDialog(productId)
    }

    /**
     * Clicks on a carousel product, its photo, an evaluated card or its photo all go through
     * openProductWithAnalytics.
     */
    fun onProductToEvaluateClick(item : CommentsToEvaluateCarouselProductItem){
        openProductWithAnalytics(item.productId, item.productName, item.productPrice)
    }

    fun onEvaluatedProductClickAnalytics(item: EvaluatedProductCommentItem){
        openProductWithAnalytics(item.productId, item.productName, item.productPrice)
    }

    fun onProductToEvaluatePhotoClick(item: CommentsToEvaluateCarouselProductItem){
        openProductWithAnalytics(item.productId, item.productName, item.productPrice)
    }

    fun onEvaluatedProductPhotoClick(item: EvaluatedProductCommentItem) {
        openProductWithAnalytics(item.productId, item.productName, item.productPrice)
    }

    /**
     * Opens the rating screen with no preset rating, so defaultRating is 0.
     */
    fun onProductToEvaluateCommentClick(item: CommentsToEvaluateCarouselProductItem){
        openProductRating(item.productId)
    }

    /**
     * The item is not used; every photo verification click shows the same dialog.
     */
    fun onPhotoVerificationClick(item : EvaluatedProductCommentItem) {
        dialogState.value = DialogState.ShowPhotoInVerificationDialog
    }

    fun onEvaluatedProductClick(item: EvaluatedProductCommentItem) {
        // Navigates only when the item has a product id, passing that id and the comment photo URL
        // to the gallery route.
        val productId = item.productId
        productId?.let {
            val reviewPhotoUrl = item.commentPhotoUrl!!
            emitCommand(NavigationRoute.ProductCommentsGallery(productId, reviewPhotoUrl).toDestinationArgs())
        }
    }

    /**
     * Tapping the NoComments empty state opens the Categories tab.
     */
    fun onEmptyItemClick(item: XDEmptyItem) {
        // tag must be an XDEmptyItemTag, since the cast throws for any other value.
        // Only NoComments navigates.
        when (item.tag as XDEmptyItemTag) {
            XDEmptyItemTag.NoComments -> emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Categories))
            else -> {}
        }
    }

    fun onHeaderClick(item: MyCommentsHeaderItem) {
        // Only two header combinations navigate; any header with Action.None does nothing.
        if (item.itemType == MyCommentsHeaderItem.MyCommentsHeaderType.ProductsToEvaluate && item.action == MyCommentsHeaderItem.Action.ShowAll) {
            emitCommand(NavigationRoute.CommentsToEvaluate.toDestinationArgs())
        } else if (item.itemType == MyCommentsHeaderItem.MyCommentsHeaderType.EvaluatedProducts && item.action == MyCommentsHeaderItem.Action.Sort) {
            // The picker gets one label per EvaluatedProductsSort entry, plus the label of the
            // current sort as the selected option.
            val sortOptions = EvaluatedProductsSort.entries.map { it.productsSortLabel() }
            val selectedSortOption = evaluatedProductsSource.sort.productsSortLabel()
            // The chosen label comes back through onSortOptionSelected.
            emitCommand(NavigationRoute.CommentsSort(CommentsSortData(sortOptions, selectedSortOption)).toDestinationArgs())
        }
    }

    fun onHelpClick() {
        emitCommand(NavigationRoute.NoCommentsInfo.toDestinationArgs())
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onGoToCategoriesClick() {
        emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Categories))
    }

    /**
     * Opens a menu for a product to evaluate, passing its order id; the evaluated-product menu
     * below takes the same four values.
     */
    fun onProductToEvaluateReviewClick(item: CommentsToEvaluateCarouselProductItem) {
        openCommentDetails(item.productId, item.productName, item.productPrice, item.orderId)
    }

    fun onEvaluatedProductReviewClick(item: EvaluatedProductCommentItem) {
        emitCommand(
            NavigationRoute.EvaluatedProductMenu(
                productId = item.productId,
                productName = item.productName,
                productPrice = item.productPrice,
                orderId = item.orderId
            ).toDestinationArgs()
        )
    }

    /**
     * Maps the picked label back to a sort with findProductsSort, the reverse of productsSortLabel
     * in onHeaderClick.
     */
    fun onSortOptionSelected(selectedSortOption: DeferrableString) {
        // The sort must be set before clear and reload so the new pages use it.
        evaluatedProductsSource.sort = selectedSortOption.findProductsSort()
        // Clearing drops items fetched under the old sort.
        evaluatedProductsSource.clear()
        loadMoreEvaluatedProducts()
    }

    fun onRatingSelected(item: CommentsToEvaluateCarouselProductItem, rating: Int) {
        openProductRating(item.productId, rating)
    }

    /**
     * Retries only the products-to-evaluate refresh and then calls showMyReviews; the
     * evaluated-products source is not reloaded here.
     */
    fun onRetryClick(){
        refreshProductsToEvaluate()
        currentScreenManager.showMyReviews()
    }

    /**
     * Sealed, so a when over dialog states can cover every case.
     */
    sealed class DialogState {
        data object ShowPhotoInVerificationDialog : DialogState()
        /**
         * Carries the id that the delete confirmation sends back to the view model.
         */
        data class ShowDeleteProductToEvaluateDialog(val productId: String) : DialogState()
    }

    /**
     * Set as the tag on each empty item so onEmptyItemClick can tell the whole-screen empty state
     * from the empty evaluated section.
     */
    enum class XDEmptyItemTag {
        NoComments,
        NoEvaluatedComments
    }
}
