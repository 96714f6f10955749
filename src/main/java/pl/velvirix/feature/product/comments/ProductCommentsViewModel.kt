/*
 * Backs a product comments screen: it loads product details, comment photos and the user's own
 * comment status, and it steers a paged comment source through the current sort and filter state.
 * Many MutableStateFlows are combined first into the list items and then into one
 * ProductCommentsUIState, which the screen observes. Chip, dialog and list callbacks only write to
 * those state flows or emit navigation commands, and the combined flows rebuild the list from
 * them. Votes go through the repository and are remembered locally. The screen scrolls once to the
 * comment it was opened with. The init block runs after every property initializer, so the flows
 * it collects already exist when it starts.
 */
package pl.velvirix.feature.product.comments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.feature.product.comments.composables.CommentsPhotosItem
import pl.velvirix.feature.product.comments.composables.CommentsPlaceholder
import pl.velvirix.feature.product.comments.composables.RatingsSummaryItem
import pl.velvirix.feature.product.comments.composables.AddCommentItem
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.toggleListItem
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.FiltersBarItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.CommentStatus
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductCommentStatistics
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.UserCommentStatus
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromUiError
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.ui.model.CommentsSortEnum
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.XDResources
import comments.defaultState as defaultCommentsSortAndFilters
import sortfilters.CommentsSortAndFilters

/**
 * productId is the product whose screen this is; a comment may belong to another product, which
 * its ProductCommentItemTag records. commentId, when not null, is the comment to scroll to once
 * the screen opens.
 */
class ProductCommentsViewModel(
    private val productId: String,
    private val commentId: String?,
    private val includeAlternatives: Boolean,
    private val productsRepository: ProductsRepository,
    private val sessionProvider: AccountService,
    internal val productCommentsSource: ProductCommentsSource,
    private val isHotShot: Boolean,
    private val errorReporter: ErrorHandler,
    internal val productStringProvider: ProducerNameFormatter,
    private val currentScreenManager: ScreenTracker,
    private val dateDeferrableStringUtils: DateTextFormatter,
) : NavigationViewModel() {

    /**
     * These tags identify chips in onFilterClick and onFilterToggled. STARS is also the id of the
     * star filter list dialog, and a chip with no tag falls through to the main filter dialog.
     */
    object FilterTags {
        const val SORT = "Sort"
        const val CONFIRMED_PURCHASE = "ConfirmedPurchase"
        const val FOR_THIS_VARIANT = "ForThisVariant"
        const val STARS = "Stars"
    }

    /**
     * Each CommentItem and Response carries this tag. productId comes from the comment, not the
     * screen, so a vote on another variant's comment goes to that comment's product.
     */
    data class ProductCommentItemTag(val commentId: String, val productId: String)

    /**
     * Holds the latest search started by onItemsChanged; a new call cancels the old one, so only
     * one search runs at a time.
     */
    private var scrollJob: Job? = null
    /**
     * Once set, later onItemsChanged calls return at once, so the list jumps to the target comment
     * only one time.
     */
    private var scrolledToComment = false
    /**
     * Holds the collector in init that calls onItemsChanged; it is cancelled when the target
     * comment is found, and in onCleared.
     */
    private var itemsObserverJob: Job? = null

    /**
     * Baseline used by clearFilters, by the check that pins the user's comment, and as the reset
     * values passed to the filter dialogs.
     */
    private val defaultSortAndFilters = defaultCommentsSortAndFilters()

    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    private val commentsPhotosState = MutableStateFlow<List<ProductCommentPhotoData>>(emptyList())
    private val scrollEvent = MutableStateFlow<ListScrollEvent?>(null)
    /**
     * Ids read by createCommentItem to set the expanded flag of comments and responses.
     */
    private val expandedCommentIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Votes the user sent in this session, keyed by comment or response id, so the items show a
     * vote before the source reloads.
     */
    private val selectedVotes = MutableStateFlow<Map<String, Vote>>(emptyMap())
    /**
     * Every change is pushed to productCommentsSource by the collector started in init, which
     * makes the source load again with the new sort and filters.
     */
    private val sortAndFilters = MutableStateFlow(defaultSortAndFilters)
    /**
     * Mirrors filters.rating for the stars chip, the ratings summary and the star dialog; each
     * writer below updates both together so they stay equal.
     */
    private val selectedStars = MutableStateFlow<List<Int>>(emptyList())

    /**
     * Builds the ratings summary from the current product details, the filtered summary from the
     * source, the sort and filter state and the selected stars. The source summary wins whenever
     * it is present; product details serve only until it arrives; with neither the result is null
     * and no summary row is shown.
     */
    private val ratingsSummaryFlow = Flows.combineLatest(
        productDetailsState,
        productCommentsSource.filteredDataFlow,
        sortAndFilters,
        selectedStars
    ) { productDetails, summary, currentSortAndFilters, stars ->
        val confirmedPurchasesOnly = currentSortAndFilters.filters.onlyConfirmedPurchase
        // includeAlternatives false means the "this variant" filter is on.
        val forThisVariant = !currentSortAndFilters.filters.includeAlternatives
        // Example: onlyConfirmedPurchase true and includeAlternatives true give forThisVariant
        // false, so the header is ConfirmedPurchase; both filters on give
        // ConfirmedPurchasesForVariant.
        val commentsHeader = when {
            confirmedPurchasesOnly && forThisVariant ->
                RatingsSummaryItem.RatingHeader.ConfirmedPurchasesForVariant

            confirmedPurchasesOnly -> RatingsSummaryItem.RatingHeader.ConfirmedPurchase
            forThisVariant -> RatingsSummaryItem.RatingHeader.Variant
            else -> RatingsSummaryItem.RatingHeader.AllComments
        }

        when {
            // The source summary follows the active filters, so totalCount and count can differ
            // and the bars are scaled by the filtered count.
            summary != null -> RatingsSummaryItem(
                summary.statistics.averageRating,
                summary.totalCount,
                summary.count,
                getRatingsSummaryItems(summary.statistics, summary.count),
                commentsHeader,
                stars,
            )

            // Product details have only one count, so it fills both the total and the filtered
            // count.
            productDetails != null -> RatingsSummaryItem(
                productDetails.commentsRating,
                productDetails.commentsCount,
                productDetails.commentsCount,
                getRatingsSummaryItems(
                    productDetails.commentStatistics,
                    productDetails.commentsCount
                ),
                commentsHeader,
                stars,
            )

            else -> null
        }
    }

    /**
     * Starts as no own comment and not allowed to comment, which hides the write entry until
     * loadUserCommentStatus finishes.
     */
    private val userCommentStatus = MutableStateFlow(UserCommentStatus(null, false))

    /**
     * Null until details load; the add-comment row then shows an empty name.
     */
    private val productNameFlow = productDetailsState.map { details ->
        details?.let { productStringProvider.formatFullProductName(it.producer.id, it.producer.name.orEmpty(), it.name) }
    }

    /**
     * Builds the screen list in a fixed order: add-comment row, ratings summary, photo strip,
     * filter chips, then comments or the placeholder. The source content is mapped to nullable so
     * that missing content counts as no comments, and observeState is the source's loading flag.
     */
    private val itemsFlow = Flows.combineLatest(
        commentsPhotosState,
        ratingsSummaryFlow,
        sortAndFilters,
        selectedStars,
        productCommentsSource.content.map { it.toNullable() },
        productCommentsSource.observeState(),
        expandedCommentIds,
        selectedVotes,
        userCommentStatus,
        productNameFlow
    ) { photos,
        ratingsSummary,
        currentSortAndFilters,
        stars,
        comments,
        isLoading,
        expandedIds,
        votes,
        status,
        productName ->

        buildList {
            // The write entry needs the server's permission and is never shown for isHotShot
            // products.
            if (status.canCreateComments && !isHotShot) {
                add(AddCommentItem(productName ?: ""))
            }

            if (ratingsSummary != null) add(ratingsSummary)

            // Photos without a url are dropped, and the strip is added only if at least one
            // remains.
            val photoItems = photos.mapNotNull { data ->
                data.photo.url?.let { CommentsPhotosItem.Photo(it) }
            }
            if (photoItems.isNotEmpty()) {
                add(CommentsPhotosItem(photoItems))
            }

            // The sort chip always comes first. The confirmed-purchase and this-variant chips
            // appear only while those filters are on, and their two boolean flags are set so that
            // onFilterToggled can clear them.
            val chips = mutableListOf<FiltersBarItem.Filter>()
            chips.add(
                FiltersBarItem.Filter(
                    ResourceDeferrableString(currentSortAndFilters.sort.stringRes),
                    XDResources.Icon.Sort24,
                    false,
                    false,
                    FilterTags.SORT
                )
            )
            if (currentSortAndFilters.filters.onlyConfirmedPurchase) {
                chips.add(
                    FiltersBarItem.Filter(
                        deferrableString(R.string.comments_filter_confirmed_purchase),
                        null,
                        true,
                        true,
                        FilterTags.CONFIRMED_PURCHASE
                    )
                )
            }
            if (!currentSortAndFilters.filters.includeAlternatives) {
                chips.add(
                    FiltersBarItem.Filter(
                        deferrableString(R.string.comments_filter_this_variant),
                        null,
                        true,
                        true,
                        FilterTags.FOR_THIS_VARIANT
                    )
                )
            }
            // Example: stars [4, 5] give the selected text with 2, no arrow icon and both flags
            // true; an empty list gives the plain text with the arrow icon.
            val starsText = if (stars.isEmpty()) {
                deferrableString(R.string.comments_filter_stars)
            } else {
                deferrableString(R.string.comments_filter_stars_selected, intArg(stars.size))
            }
            // The last chip has no tag, so a click on it reaches the else branch of onFilterClick
            // and opens the main filter dialog.
            chips.addAll(
                listOf(
                    FiltersBarItem.Filter(
                        starsText,
                        if (stars.isEmpty()) XDResources.Icon.ArrowDown24 else null,
                        stars.isNotEmpty(),
                        stars.isNotEmpty(),
                        FilterTags.STARS
                    ),
                    FiltersBarItem.Filter(
                        deferrableString(R.string.comments_filter_filters),
                        XDResources.Icon.Filter24,
                        false,
                        false
                    ),
                )
            )
            add(FiltersBarItem(chips))

            // Only the filters are compared with the defaults, not the sort, so a changed sort
            // alone still pins the user's comment. Pinned or not, the item whose id matches the
            // status comment is marked as the user's.
            val commentItems = buildList {
                // The user's own comment is pinned on top only while no filters are applied
                val isDefaultFilters = sortAndFilters.value.filters == defaultSortAndFilters.filters
                if (isDefaultFilters) {
                    status.comment?.let { add(createCommentItem(it, expandedIds, votes, true)) }
                }
                // Example: with default filters and the user's comment "c1" also on the page, "c1"
                // is dropped here so that it shows only once, at the top.
                val otherComments = comments.orEmpty().filterNot { comment ->
                    isDefaultFilters && comment.id == status.comment?.id
                }
                addAll(otherComments.map { comment ->
                    createCommentItem(comment, expandedIds, votes, status.comment?.id == comment.id)
                })
            }
            // The placeholder waits for loading to end so that an empty list during the first load
            // does not read as no comments.
            if (commentItems.isNotEmpty()) {
                addAll(commentItems)
            } else if (!isLoading) {
                add(CommentsPlaceholder)
            }
        }
    }

    private val messageState = MutableStateFlow<UIMessage?>(null)

    /**
     * A message set by this ViewModel takes precedence over an error from the source, which is
     * turned into a snackbar only when no local message is present.
     */
    private val messagesFlow = Flows.combineLatest(messageState, productCommentsSource.observeLoading()) { message, sourceMessage ->
        message ?: sourceMessage.toNullable()?.snackbarFromUiError()
    }

    /**
     * A count above zero means at least one launchWithLoading block is still running; the screen
     * counts as loading while that is so or while the source loads.
     */
    private val loadingFlow = Flows.combineLatest(
        loadingCounter.map { it > 0 },
        productCommentsSource.observeState()
    ) { inProgress, isSourceLoading -> inProgress || isSourceLoading }

    /**
     * The single state the screen renders, with EMPTY as its value before the inputs first produce
     * one.
     */
    internal val viewStateFlow = Flows.combineLatest(
            scrollEvent,
            itemsFlow,
            messagesFlow,
            loadingFlow
        ) { scroll, items, message, isLoading ->
            ProductCommentsUIState(deferrableString(R.string.product_comments_toolbar_title), items, isLoading, scroll, message)
        }.stateInScope(ProductCommentsUIState.EMPTY)

    init {
        loadProductDetails()
        loadCommentsPhotos()
        loadUserCommentStatus()
        // The first page of comments loads in its own coroutine, so it runs in parallel with the
        // three loaders above.
        viewModelScope.launch {
            productCommentsSource.loadContent()
        }
        // Forwards each sort and filter value, the default included, to the source.
        viewModelScope.launch {
            sortAndFilters.collect { productCommentsSource.setSortAndFilters(it) }
        }
        // Only a change in the item list triggers a new search for the target comment; equal lists
        // in a row are skipped.
        itemsObserverJob = viewModelScope.launch {
            getViewStateFlow().map { it.items }.distinctUntilChanged().collect { onItemsChanged() }
        }
    }

    // Scrolls once to the comment the screen was opened with
    internal fun onItemsChanged() {
        // The previous search is cancelled first so that an older list cannot scroll after a newer
        // one has arrived.
        scrollJob?.cancel()
        scrollJob = viewModelScope.launch {
            if (commentId == null || scrolledToComment) return@launch
            // This reads one fresh value of itemsFlow rather than the list that caused the call. A
            // failure leaves the state as it is, so a later list change tries again.
            when (val result = itemsFlow.firstAsResult()) {
                is ResponseResult.Failure -> Unit

                is ResponseResult.Success -> try {
                    val items = result.value
                    // Each item list that holds any comment is searched until the target id is
                    // found; then the list scrolls to it once and observing stops.
                    if (items.any { it is CommentItem }) {
                        val index = items.indexOfFirst {
                            // The index counts every row above, including the header, summary,
                            // photo and chip rows, so it matches the list position. Only top-level
                            // comments are compared, not their responses, and a tag of another
                            // type fails the cast and lands in the catch.
                            it is CommentItem && (it.tag as ProductCommentItemTag).commentId == commentId
                        }
                        if (index >= 0) {
                            scrollEvent.update { ListScrollEvent.ScrollToPosition(index) }
                            scrolledToComment = true
                            itemsObserverJob?.cancel()
                            itemsObserverJob = null
                        }
                    }
                    Unit
                } catch (e: Exception) {
                }
            }.exhaustive
        }
    }

    /**
     * On success the details feed the ratings summary fallback, the product name, the star dialog
     * fallback and openProductDetails. On failure the error is reported, and the message carries a
     * retry action that runs this method again.
     */
    internal fun loadProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun showError(error: Throwable) {
                errorReporter.handleError(error)
                messageState.update { error.toErrorMessage(null, { loadProductDetails() }) }
            }

            when (val result = productsRepository.getProductDetails(productId, true, includeAlternatives)) {
                is ResponseResult.Failure -> try {
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val productDetails = result.value
                    productDetailsState.update { productDetails }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Loads the photos for the strip; on failure it shows an error message whose retry action
     * reloads the photos.
     */
    internal fun loadCommentsPhotos() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun showError(error: Throwable) {
                errorReporter.handleError(error)
                messageState.update { error.toErrorMessage(null, { loadCommentsPhotos() }) }
            }

            when (val result = productsRepository.getCommentsPhotos(productId)) {
                is ResponseResult.Failure -> try {
                    showError(result.exception)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val photos = result.value
                    commentsPhotosState.update { photos }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Runs three steps in order and stops at the first failure: read the login state, refresh the
     * session only for a logged-in user, then fetch the comment status. A user who is not logged
     * in still gets the status request. Any failure becomes one error message whose retry action
     * runs the whole chain again.
     */
    internal fun loadUserCommentStatus() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Only the first value of the auth state is used, so a later login does not rerun
            // this; onResume does.
            val isLoggedInResult = sessionProvider.observeAuthState().firstAsResult()
            val sessionResult: ResponseResult<Unit> = when (isLoggedInResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(isLoggedInResult.exception)
                is ResponseResult.Success -> try {
                    if (!isLoggedInResult.value) ResponseResult.Success(Unit) else sessionProvider.refreshSession()
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
            val statusResult: ResponseResult<UserCommentStatus> = when (sessionResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(sessionResult.exception)
                is ResponseResult.Success -> try {
                    productsRepository.getUserCommentStatus(productId)
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            fun showError(error: Throwable) {
                errorReporter.handleError(error)
                messageState.update { error.toErrorMessage(null, { loadUserCommentStatus() }) }
            }

            when (statusResult) {
                is ResponseResult.Failure -> try {
                    showError(statusResult.exception)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val status = statusResult.value
                    userCommentStatus.update { status }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Turns rating statistics into bars sorted from the highest rank down, each with its share of
     * the total. Example: rank 5 with 30 of 40 comments gives 0.75. With a total of zero the float
     * division yields NaN or Infinity rather than throwing.
     */
    private fun getRatingsSummaryItems(
        statistics: ProductCommentStatistics,
        totalCommentsCount: Int,
    ) = statistics.ratings.orEmpty().sortedByDescending { it.rank }.map {
        RatingsSummaryItem.RatingData(
            it.rank,
            it.count,
            it.count.toFloat() / totalCommentsCount,
        )
    }

    /**
     * Maps a comment and its responses into list items, taking the expanded flags from
     * expandedCommentIds and the local vote from votes by id. A null rating becomes 0.0.
     */
    private fun createCommentItem(
        comment: ProductComment,
        expandedCommentIds: List<String>,
        votes: Map<String, Vote>,
        isUserComment: Boolean,
    ): CommentItem {
        // The subtitle appears only when the comment's product has modifiers. Example: "Red" and
        // "XL" give "Red • XL" inside the chosen text.
        val subtitle = comment.product?.modifiers?.takeIf { it.isNotEmpty() }?.let { modifiers ->
            val modifiersText = modifiers.joinToString(" • ") { modifier -> modifier.value }
            // Unavailability is checked before the product id, so an unavailable product is
            // labelled as an alternative even when its id equals productId.
            val textRes = when {
                comment.product!!.isUnavailable -> R.string.comment_product_alternative
                comment.product!!.id != productId -> R.string.comment_product_other_variant
                else -> R.string.comment_product_this_variant
            }
            deferrableString(textRes, stringArg(modifiersText))
        }
        // One unapproved photo makes the whole comment show Rejected, even if other photos were
        // approved. With no photos all() is true, firstOrNull is null, and the photo is null.
        val photo = if (!comment.photos.orEmpty().all { it.status == CommentStatus.APPROVED }) {
            CommentItem.PhotoStatus.Rejected
        } else {
            comment.photos.orEmpty()
                .firstOrNull()
                ?.url
                ?.let { CommentItem.PhotoStatus.Accepted(it) }
        }
        return CommentItem(
            comment.authorName,
            isUserComment,
            comment.isConfirmedByPurchase,
            comment.rating?.toDouble().doubleOrZero(),
            dateDeferrableStringUtils.formatDateOrTime(comment.createTime),
            subtitle,
            comment.body,
            expandedCommentIds.contains(comment.id),
            photo,
            VotesItem(
                comment.votes?.votesUp.intOrZero(),
                comment.votes?.votesDown.intOrZero(),
                votes[comment.id],
            ),
            comment.childComments.orEmpty().map {
                // Each response is tagged with its own id and the parent comment's product id, so
                // voting on a response is sent for that product.
                CommentItem.Response(
                    it.authorName,
                    dateDeferrableStringUtils.formatDateOrTime(it.createTime),
                    it.body.orEmpty(),
                    expandedCommentIds.contains(it.id),
                    VotesItem(
                        it.votes?.votesUp.intOrZero(),
                        it.votes?.votesDown.intOrZero(),
                        votes[it.id],
                    ),
                    ProductCommentItemTag(it.id, comment.productId),
                )
            },
            comment.isRatingCalculatedFromSixPoints.orDefault(false),
            comment.ratingFivePoints.intOrZero(),
            ProductCommentItemTag(comment.id, comment.productId),
        )
    }

    /**
     * Carries both the current and the default sort and filters, so the dialog can show changes
     * and reset, and it offers every CommentsSortEnum value.
     */
    private fun createFilterData(sortAndFilters: CommentsSortAndFilters): FilterData.ProductComments =
        FilterData.ProductComments(
            productId,
            sortAndFilters.filters,
            defaultSortAndFilters.filters,
            sortAndFilters.sort,
            defaultSortAndFilters.sort,
            CommentsSortEnum.values().toList(),
        )

    /**
     * Suspends until the source's filtered summary emits once, then builds the star dialog with a
     * row for each rating from 1 to 5.
     */
    private suspend fun createStarFilterListData(): FilterRoutes.FilterList.Data {
        // Falls back to the product details statistics and then to an empty list, in which case
        // every count below is 0.
        val ratingsStatistics =
            productCommentsSource.filteredDataFlow.first()?.statistics?.ratings
                ?: productDetailsState.value?.commentStatistics?.ratings
                ?: emptyList()

        // The selected stars become strings that match the tag ids built below. Example: [4, 5]
        // gives ["4", "5"], which onStarsFilterChanged turns back into numbers.
        val selectedStarFilters = selectedStars.value.map { it.toString() }
        val filters = FilterListFeature.FilterList(
            FilterTags.STARS,
            deferrableString(R.string.comments_filter_stars_title),
            (1..5).map {
                val count = if (it != 0) {
                    // A rank with no entry in the statistics shows a count of 0.
                    ratingsStatistics.firstOrNull { star -> star.rank == it }?.count ?: 0
                } else {
                    ratingsStatistics.sumOf { star -> star.count }
                }

                FilterValue(
                    pluralResource(R.plurals.comments_stars, it, intArg(it)),
                    count,
                    FilterValue.IncludeMode.IF_ALL_CHILDREN_SELECTED,
                    tag = FilterValue.FilterValueTag(
                        it.toString(),
                        FilterValue.FilterValueTag.Tag.DEFAULT
                    )
                )
            }
        )
        return FilterRoutes.FilterList.Data(
            selectedStarFilters,
            filters
        )
    }

    /**
     * The sort string is mapped through CommentsSortEnum.fromValue; the collector in init then
     * reloads the source with the new sort.
     */
    fun onSortChanged(sort: String) {
        sortAndFilters.update { previousFilters ->
            previousFilters.copy(sort = CommentsSortEnum.fromValue(sort))
        }
    }

    fun onFilterClick(filter: FiltersBarItem.Filter) {
        when (filter.tag) {
            FilterTags.SORT ->
                emitCommand(
                    NavigationRoute.FilterDialog(FilterRoutes.Sort(createFilterData(sortAndFilters.value)))
                        .toActionCommand()
                )

            // Star filters need a suspend step to read statistics, so they open through
            // openStarFilters rather than directly.
            FilterTags.STARS -> openStarFilters()

            else -> openFilterMain()
        }
    }

    /**
     * The three cases that change state each switch off one active filter; the filters are not
     * turned on here.
     */
    fun onFilterToggled(filter: FiltersBarItem.Filter) {
        when (filter.tag) {
            FilterTags.CONFIRMED_PURCHASE ->
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(onlyConfirmedPurchase = false))
                }

            // Setting includeAlternatives to true turns the "this variant" filter off.
            FilterTags.FOR_THIS_VARIANT ->
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(includeAlternatives = true))
                }

            // Both the filter rating and selectedStars are cleared so that the chip and the source
            // agree.
            FilterTags.STARS -> {
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(rating = emptyList()))
                }
                selectedStars.update { emptyList() }
            }

            else -> Unit
        }
    }

    /**
     * Replaces the sort and filters with the dialog's result and copies its rating list into
     * selectedStars.
     */
    fun applyFilterData(filterData: FilterData.ProductComments) {
        sortAndFilters.update { CommentsSortAndFilters(filterData.filters, filterData.sort) }
        selectedStars.update { filterData.filters.rating }
    }

    fun onSortFilterClick() {
        openFilterMain()
    }

    fun onStarFiltersClick() {
        openStarFilters()
    }

    /**
     * The ids come from the tags built in createStarFilterListData. A non-numeric id makes toInt
     * throw NumberFormatException.
     */
    fun onStarsFilterChanged(checkedValueTags: List<FilterValue.FilterValueTag>) {
        val stars = checkedValueTags.map { it.id.toInt() }
        sortAndFilters.update {
            it.copy(filters = it.filters.copy(rating = stars))
        }
        selectedStars.update { stars }
    }

    fun onBackClick() {
        navigateBack()
    }

    fun onWriteCommentClick() {
        emitCommand(NavigationRoute.AddProductComment(productId).toActionCommand())
    }

    /**
     * The cast expects the ProductCommentItemTag set in createCommentItem.
     */
    fun onCommentUpvote(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Up)
    }

    fun onCommentDownvote(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Down)
    }

    /**
     * The cast throws unless the item's photo is Accepted, so this should be called only for items
     * that show an accepted photo.
     */
    fun openCommentPhoto(item: CommentItem) {
        emitCommand(
            NavigationRoute.ProductCommentsGallery(
                productId,
                (item.photo as CommentItem.PhotoStatus.Accepted).url,
            ).toActionCommand()
        )
    }

    fun onPhotoItemClick(item: CommentsPhotosItem.Photo) {
        emitCommand(
            NavigationRoute.ProductCommentsGallery(
                productId,
                item.url,
            ).toActionCommand()
        )
    }

    /**
     * Passes the comment id to toggleListItem on expandedCommentIds, which controls this item's
     * expanded flag on the next list build.
     */
    fun removeComment(item: CommentItem) {
        expandedCommentIds.update { it.toggleListItem((item.tag as ProductCommentItemTag).commentId) }
    }

    fun removeCommentResponse(response: CommentItem.Response) {
        expandedCommentIds.update { it.toggleListItem((response.tag as ProductCommentItemTag).commentId) }
    }

    fun onDownvoteResponse(response: CommentItem.Response) {
        val tag = response.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Down)
    }

    fun onUpvoteResponse(response: CommentItem.Response) {
        val tag = response.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Up)
    }

    /**
     * Sets ScrollToTop, which replaces a pending ScrollToPosition in the UI state.
     */
    fun dismissScrollRequest() {
        scrollEvent.update { ListScrollEvent.ScrollToTop }
    }

    /**
     * Clears the scroll event, so the same event is not handled twice when the state is emitted
     * again.
     */
    fun resetSelectedComment() {
        scrollEvent.update { null }
    }

    /**
     * Hides the write entry and removes the pinned user comment until the status is loaded again.
     */
    fun resetUserCommentStatus() {
        userCommentStatus.update { UserCommentStatus(null, false) }
    }

    fun clearFilters() {
        sortAndFilters.update { defaultSortAndFilters }
        selectedStars.update { emptyList() }
    }

    fun clearError() =
        messageState.update { null }

    /**
     * Does nothing while product details are still null.
     */
    fun openProductDetails() =
        productDetailsState.value?.let {
            emitCommand(
                NavigationRoute.Product(ProductViewType.Product(it.id), EventLocation.Product).toActionCommand()
            )
        }

    // The screen explains what a verified photo means.
    fun onPhotoVerificationClick() {
        scrollEvent.update { ListScrollEvent.ShowInfoDialog }
    }

    // Back from writing a review, the write entry follows the user's new comment status.
    fun onResume() = loadUserCommentStatus()

    // Asks the source, which loadContent started in init, for the next page.
    fun loadMore() {
        // Each call starts its own coroutine, so several quick calls can request pages at the same
        // time.
        viewModelScope.launch { productCommentsSource.refresh() }
    }

    fun getViewStateFlow() =
        viewStateFlow

    /**
     * Cancels the scroll search and the item collector before the base class clears.
     */
    override fun onCleared() {
        scrollJob?.cancel()
        scrollJob = null
        itemsObserverJob?.cancel()
        itemsObserverJob = null
        super.onCleared()
    }

    /**
     * Scroll and dialog requests travel inside the UI state. ScrollToPosition holds an index into
     * the full item list.
     */
    sealed class ListScrollEvent {
        data class ScrollToPosition(val position: Int) : ListScrollEvent()

        object ScrollToTop : ListScrollEvent()

        object ShowInfoDialog : ListScrollEvent()
    }

    /**
     * Reports the same combined loading as the view state, so the base class and the screen agree.
     */
    override val isLoading: Flow<Boolean>
        get() = loadingFlow

    /**
     * Runs under the loading counter because building the star data may wait for the source's
     * first summary.
     */
    private fun openStarFilters() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val filterListData = createStarFilterListData()
            val filterList = FilterRoutes.FilterList(filterListData)
            emitCommand(NavigationRoute.FilterDialog(filterList).toActionCommand())
        }
    }

    /**
     * Opens the main filter dialog with the current sort and filters; the fourth chip and
     * onSortFilterClick both use it.
     */
    private fun openFilterMain() = emitCommand(
        NavigationRoute.FilterDialog(
            FilterRoutes.FilterMain(
                createFilterData(sortAndFilters.value),
                null
            )
        ).toActionCommand(),
    )

    /**
     * Sends a vote for a comment or response. A vote on the user's own comment is refused with a
     * message, and nothing is sent to the repository.
     */
    private fun voteOnComment(
        productId: String,
        commentId: String,
        voteResult: Vote,
    ) {
        // Only the comment from the loaded status is compared, so before the status loads the
        // check never matches.
        val userComment = userCommentStatus.value.comment

        // Voting on the user's own comment is not allowed
        if (userComment?.id == commentId) {
            messageState.update {
                R.string.comments_vote_own_comment.toUiMessage()
            }
        } else {
            // Unlike the loaders, the error message here has no retry action.
            viewModelScope.launchWithLoading(loadingCounter) {
                fun showError(error: Throwable) {
                    errorReporter.handleError(error)
                    messageState.update { error.toErrorMessage() }
                }

                when (val result = productsRepository.voteForComment(productId, commentId, voteResult)) {
                    is ResponseResult.Failure -> try {
                        showError(result.exception)
                    } catch (e: Exception) {
                        showError(e)
                    }

                    is ResponseResult.Success -> try {
                        messageState.update { R.string.comments_vote_sent.toUiMessage() }
                        // A copy of the map is written back so that the state flow emits a new
                        // value; a second vote on the same id replaces the first.
                        selectedVotes.update {
                            it.toMutableMap().apply { this[commentId] = voteResult }
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }.exhaustive
            }
        }
    }
}
