/*
 * Builds the state of a product's comments screen and handles its user actions. Product details,
 * comment photos and the user's own comment status are loaded once at start, while comment pages
 * and their summary come from ProductCommentsSource. These inputs, plus local state for filters,
 * star filters, expanded ids and recorded votes, are combined into one ordered list of screen
 * items. Each user action changes one MutableStateFlow, which rebuilds the list, and every change
 * of the sort or filters is passed on to the source. When a commentId is given, the list is
 * scrolled once to that comment as soon as a loaded page contains it.
 */
package pl.velvirix.ui.feature.product.comments

import androidx.lifecycle.viewModelScope
import commentfilters.SortAndFilters
import defaultfilters.defaultSortAndFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.AppRoutes
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.dataOrNull
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.orZeroDouble
import pl.velvirix.lib_common.toggle
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.emptyResult
import pl.velvirix.lib_common.util.firstResult
import pl.velvirix.lib_common.util.flatMap
import pl.velvirix.lib_common.util.handle
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.NavHostAccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.CommentStatus
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductCommentStatistics
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.UserCommentStatus
import pl.velvirix.lib_ui_common.DateDeferrableStringUtils
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.asUiMessage
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralDeferrableStringOf
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.composable.FiltersBarItem
import pl.velvirix.ui.feature.product.comments.composables.AddCommentItem
import pl.velvirix.ui.feature.product.comments.composables.CommentItem
import pl.velvirix.ui.feature.product.comments.composables.CommentPhotosItem
import pl.velvirix.ui.feature.product.comments.composables.NoCommentsItem
import pl.velvirix.ui.feature.product.comments.composables.RatingsSummaryItem
import pl.velvirix.ui.feature.product.common.composables.VoteButtonsState
import pl.velvirix.ui.feature.products.ProductsRoutes
import pl.velvirix.ui.feature.products.filter.FilterRoutes
import pl.velvirix.ui.feature.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.filter.model.FilterListFeature
import pl.velvirix.ui.feature.products.filter.model.FilterValue
import pl.velvirix.ui.model.CommentsSortEnum

/**
 * commentId is the comment to scroll to once it shows up in a loaded page, or null for no
 * scrolling; isHotShot hides the add-comment item.
 */
class ProductCommentsViewModel(
    private val productId: String,
    private val commentId: String?,
    private val includeAlternatives: Boolean,
    private val productsRepository: QuestionsRepository,
    private val sessionManager: SessionManager,
    private val productCommentsSource: ProductCommentsSource,
    private val isHotShot: Boolean,
    private val errorReporter: ErrorReporter,
    private val productStringProvider: ProductStringProvider,
    private val currentScreenManager: NavManager,
    private val dateDeferrableStringUtils: DateDeferrableStringUtils,
) : NavigationViewModel() {

    /**
     * Holds the newest onItemsChanged coroutine, which is cancelled each time the items change
     * again, so only one search for the requested comment runs at a time.
     */
    private var itemsChangedJob: Job? = null

    // Set once the list has been scrolled to the requested comment
    private var isLoadingMore = false

    /**
     * Read once at construction. Its filters part decides whether the user's own comment is
     * pinned, and resetFilters restores all of it.
     */
    private val defaultFilters = defaultSortAndFilters()

    /**
     * Null until getProductDetails succeeds. Until then the ratings summary has no fallback and
     * openRatings does nothing.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    private val commentsPhotosState = MutableStateFlow<List<ProductCommentPhotoData>>(emptyList())

    /**
     * Null means no scroll is pending. onItemsChanged sets ScrollToPosition, onScrollEventHandled
     * puts back null and clearScrollToTop sets ScrollIdle.
     */
    private val scrollEventState = MutableStateFlow<ScrollEvent?>(null)

    // Ids of the expanded comments and responses
    private val commentItemsState = MutableStateFlow<List<String>>(emptyList())

    /**
     * Maps a comment or response id to the vote the user cast here, recorded only after the
     * repository accepts it. A later vote on the same id overwrites the earlier one.
     */
    private val selectedVotesState = MutableStateFlow<Map<String, Vote>>(emptyMap())

    /**
     * The init collector forwards every new value to productCommentsSource. StateFlow drops
     * updates equal to the current value, so setting the same sort again does not reload.
     */
    private val filtersState = MutableStateFlow(defaultFilters)
    /**
     * Holds ratingStars apart from filtersState for the stars chip and the summary. Every updater
     * of ratingStars also writes it, except setSort, which leaves the stars unchanged.
     */
    private val starFiltersState = MutableStateFlow<List<Int>>(emptyList())

    // Follows the list items until the requested comment has been scrolled to
    private var removeCommentJob: Job? = null

    /**
     * Emits null until either the source summary or the product details exist. Recomputed whenever
     * any of its four inputs emits.
     */
    private val ratingsSummaryFlow: Flow<RatingsSummaryItem?> = Flows.combineLatest(
        productDetailsState,
        productCommentsSource.summary,
        filtersState, starFiltersState
    ) { productDetails, productComments, sortAndFilters, activeStarFilters ->
        val hasConfirmedPurchase = sortAndFilters.filters.hasConfirmedPurchase
        val forThisVariant = !sortAndFilters.filters.allVariants
        // The header follows the two filter flags. For example, confirmed purchase on with
        // allVariants false gives ConfirmedPurchasesForVariant, and both off gives AllComments.
        val header = when {
            hasConfirmedPurchase && forThisVariant -> RatingsSummaryItem.RatingHeader.ConfirmedPurchasesForVariant
            hasConfirmedPurchase -> RatingsSummaryItem.RatingHeader.ConfirmedPurchase
            forThisVariant -> RatingsSummaryItem.RatingHeader.Variant
            else -> RatingsSummaryItem.RatingHeader.AllComments
        }
        // The summary from the source, which follows the active filters, wins over the
        // product-wide details.
        if (productComments != null) {
            RatingsSummaryItem(
                productComments.statistics.averageRating,
                productComments.ratingsCount,
                productComments.commentsCount,
                buildRatingsSummary(productComments.statistics, productComments.commentsCount),
                header,
                activeStarFilters
            )
        } else {
            // In the fallback, commentsCount is used both as the ratings count and as the comments
            // count.
            productDetails?.run {
                RatingsSummaryItem(
                    rating,
                    commentsCount,
                    commentsCount,
                    buildRatingsSummary(commentStatistics, commentsCount),
                    header,
                    activeStarFilters
                )
            }
        }
    }

    /**
     * Starts with no user comment and adding not allowed, so the add-comment item stays hidden
     * until getUserCommentStatus succeeds.
     */
    private val userCommentStatusState = MutableStateFlow(UserCommentStatus(null, false))

    /**
     * Emits null until details arrive, so AddCommentItem gets an empty name through orEmpty.
     */
    private val productDetailsFlow = productDetailsState.map { details ->
        details?.let { productStringProvider.productName(it) }
    }

    /**
     * The items come in a fixed order: add-comment, ratings summary, photos, filter bar, then
     * comments or NoCommentsItem. Positions counted in this list are what onItemsChanged scrolls
     * to.
     */
    private val itemsFlow = Flows.combineLatest(
        commentsPhotosState,
        ratingsSummaryFlow,
        filtersState, starFiltersState,
        productCommentsSource.content.dataOrNull(),
        productCommentsSource.isLoading,
        commentItemsState,
        selectedVotesState,
        userCommentStatusState,
        productDetailsFlow
    ) { commentsPhotos, ratingsSummaryItem,
        sortAndFilters, starFilters,
        comments, isLoading,
        expandedCommentIds, selectedVotes,
        userCommentStatus, productName ->
        buildList<Any> {
            // Users may add a comment only when the status allows it and the product is not a hot
            // shot.
            if (userCommentStatus.canAddComment && !isHotShot)
                add(AddCommentItem(productName.orEmpty()))

            if (ratingsSummaryItem != null)
                add(ratingsSummaryItem)

            // The thumbnail is shown when present, otherwise the full photo url.
            val photos = commentsPhotos.map { photoData ->
                CommentPhotosItem.CommentPhoto(photoData.photo.thumbnailUrl.orDefault(photoData.photo.url!!))
            }
            if (photos.isNotEmpty())
                add(CommentPhotosItem(photos))

            // The sort chip is always first and is labelled with the current sort's label
            // resource.
            val filters = mutableListOf(
                FiltersBarItem.Filter(
                    ResourceDeferrableString(sortAndFilters.sort.labelRes),
                    XDResources.Icon.Sort24,
                    false,
                    false,
                    FilterKeys.SORT
                )
            )
            // This chip appears only while the filter is on. Tapping it goes through
            // onFilterChecked, which turns the filter off again.
            if (sortAndFilters.filters.hasConfirmedPurchase) {
                filters += FiltersBarItem.Filter(
                    deferrableStringOf(R.string.confirmed_purchase),
                    null,
                    true,
                    true,
                    FilterKeys.CONFIRMED_PURCHASE
                )
            }
            // This chip is shown while the list is limited to this variant. Removing it sets
            // allVariants to true.
            if (!sortAndFilters.filters.allVariants) {
                filters += FiltersBarItem.Filter(
                    deferrableStringOf(R.string.for_this_variant),
                    null,
                    true,
                    true,
                    FilterKeys.FOR_THIS_VARIANT
                )
            }
            // The title counts the selected stars; for example, starFilters [4, 5] gives the stars
            // label with 2.
            val starsTitle = if (starFilters.isEmpty())
                deferrableStringOf(R.string.label_stars_filter_all_stars)
            else
                deferrableStringOf(
                    R.string.label_stars_filter_stars,
                    intArg(starFilters.size)
                )
            // The stars chip and the general filter chip are always present. The filter chip has
            // no tag, so onFilterClicked sends it to openMainFilters.
            filters += listOf(
                FiltersBarItem.Filter(
                    starsTitle,
                    if (starFilters.isEmpty()) XDResources.Icon.ArrowDown24 else null,
                    starFilters.isNotEmpty(),
                    starFilters.isNotEmpty(),
                    FilterKeys.STARS
                ),
                FiltersBarItem.Filter(
                    deferrableStringOf(R.string.label_filter),
                    XDResources.Icon.Filter24,
                    false,
                    false
                )
            )

            add(FiltersBarItem(filters))

            // With the default filters the user's own comment is listed first
            val shouldShowUserComment = filtersState.value.filters == defaultFilters.filters

            // The comparison covers only the filters and not the sort, so changing the sort keeps
            // the user's comment pinned at the top.
            val filteredUserComment = buildList {
                if (shouldShowUserComment) {
                    userCommentStatus.userComment?.let {
                        add(
                            buildCommentItem(
                                comment = it,
                                expandedCommentIds = expandedCommentIds,
                                selectedVotes = selectedVotes,
                                isUserComment = true
                            )
                        )
                    }
                }
                // When the user's comment is pinned, its copy in the loaded pages is dropped so it
                // is not listed twice. When not pinned, it stays in place but is still marked as
                // the user's.
                addAll((comments ?: emptyList()).filterNot {
                    shouldShowUserComment && it.id == userCommentStatus.userComment?.id
                }.map {
                    buildCommentItem(
                        comment = it,
                        expandedCommentIds = expandedCommentIds,
                        selectedVotes = selectedVotes,
                        isUserComment = userCommentStatus.userComment?.id == it.id
                    )
                })
            }

            // NoCommentsItem is added only once loading has finished. While the first page loads,
            // neither comments nor the placeholder are shown.
            if (filteredUserComment.isNotEmpty()) {
                addAll(filteredUserComment)
            } else if (!isLoading) {
                add(NoCommentsItem)
            }
        }
    }

    /**
     * Holds one message at a time. Besides errors it also carries notices such as vote_added and
     * the own-comment rejection, and clearError empties it.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * A local message takes precedence over an error from the source.
     */
    private val uiMessagesFlow = Flows.combineLatest(errorState, productCommentsSource.errors) { message, sourceMessage ->
        message ?: sourceMessage
    }

    /**
     * loadingState counts the running launchWithLoading coroutines, so the screen is busy while
     * that count is above 0 or while the source is loading.
     */
    private val isLoadingFlow = Flows.combineLatest(
        loadingState().map { it > 0 },
        productCommentsSource.isLoading
    ) { isLoading, isSourceLoading ->
        isLoading || isSourceLoading
    }

    /**
     * Starts from ProductCommentsUiState.initial() and is then rebuilt on each change of scroll
     * event, items, message or progress.
     */
    val productCommentsUiState: StateFlow<ProductCommentsUiState> = toUiState(
        Flows.combineLatest(
            scrollEventState, itemsFlow, uiMessagesFlow, progressFlow()
        ) { scrollEvent, items, message, isLoading ->
            ProductCommentsUiState(scrollEvent, items, message, isLoading)
        },
        ProductCommentsUiState.initial()
    )

    /**
     * Details, photos and user status load in parallel, each tracked by loadingState.
     */
    init {
        getProductDetails()
        getCommentsPhotos()
        getUserCommentStatus()

        viewModelScope.launch {
            productCommentsSource.loadFirstPage()
        }

        // StateFlow hands the collector its current value first, so the source also receives the
        // default sort and filters at start.
        viewModelScope.launch {
            filtersState.collect { sortAndFilters ->
                productCommentsSource.applySortAndFilters(sortAndFilters)
            }
        }

        // distinctUntilChanged keeps equal item lists from starting a new search for the requested
        // comment.
        removeCommentJob = viewModelScope.launch {
            productCommentsUiState.map { it.items }.distinctUntilChanged().collect {
                onItemsChanged()
            }
        }
    }

    /**
     * Reads the current items and finds the requested comment's position in the full item list,
     * header items included. For example, with add-comment, summary, photos and the filter bar
     * shown, the first comment is at index 4. If no loaded page holds the comment yet, nothing
     * happens, and the next change of items tries again.
     */
    private fun onItemsChanged() {
        itemsChangedJob?.cancel()
        itemsChangedJob = viewModelScope.launch {
            // Nothing to do when no comment was requested or the scroll has already been issued.
            if (commentId == null || isLoadingMore) return@launch

            itemsFlow.firstResult().handle(
                onSuccess = { data ->
                    if (data.any { it is CommentItem }) {
                        // Every CommentItem built in buildCommentItem carries a
                        // ProductCommentItemTag, so this cast holds for all of them.
                        val commentItemIndex =
                            data.indexOfFirst { it is CommentItem && (it.tag as ProductCommentItemTag).commentId == commentId }
                        if (commentItemIndex >= 0) {
                            scrollEventState.update { ScrollEvent.ScrollToPosition(commentItemIndex) }

                            // From here on, later pages never scroll the list back to the comment.
                            isLoadingMore = true
                            // Stops the items watcher. The coroutine running here was started by
                            // onItemsChanged, not by the watcher, so it still finishes.
                            removeCommentJob?.cancel()

                            removeCommentJob = null
                        }
                    }
                },
                onError = {}
            ).exhaustive
        }
    }

    /**
     * Toggles the comment's id in commentItemsState, which flips isExpanded for that item when the
     * list is rebuilt.
     */
    fun removeComment(item: CommentItem) {
        commentItemsState.update {
            val tag = item.tag as ProductCommentItemTag
            it.toggle(tag.commentId)
        }
    }

    fun onCommentPhotoClicked(item: CommentItem) {
        // Precondition: this is called only for items whose photo is Accepted, since only that
        // case carries a url and the cast fails otherwise.
        val photo = item.photo as CommentItem.Photo.Accepted
        navigate(
            NavHostAccess.navigateTo(
                AppRoutes.commentPhoto(
                    productId, photo.url
                )
            )
        )
    }

    /**
     * The tag's productId is the comment's own product, which can differ from this screen's
     * productId.
     */
    fun onCommentVoteDown(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(
            productId = tag.productId,
            commentId = tag.commentId,
            vote = Vote.Down
        )
    }

    fun onCommentVoteUp(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(
            productId = tag.productId,
            commentId = tag.commentId,
            vote = Vote.Up
        )
    }

    /**
     * Sort opens the sort screen with the current and default data, and stars builds the star list
     * first. Any other tag, including the untagged filter chip and the removable chips, opens the
     * main filters.
     */
    fun onFilterClicked(filter: FiltersBarItem.Filter) {
        when (filter.tag) {
            FilterKeys.SORT -> navigate(
                NavHostAccess.navigateTo(
                    ProductsRoutes.filter(
                        FilterRoutes.Sort(
                            filtersState.value.defaultFilterData
                        )
                    )
                )
            )

            FilterKeys.STARS -> openStarFilters()

            else -> openMainFilters()
        }
    }

    /**
     * Removing a chip resets only that filter. The stars case clears both the filter and
     * starFiltersState so the chip title and summary stay in step. Other tags are ignored.
     */
    fun onFilterChecked(filter: FiltersBarItem.Filter) {
        when (filter.tag) {
            FilterKeys.CONFIRMED_PURCHASE -> filtersState.update {
                it.copy(filters = it.filters.copy(hasConfirmedPurchase = false))
            }

            FilterKeys.FOR_THIS_VARIANT -> filtersState.update {
                it.copy(filters = it.filters.copy(allVariants = true))
            }

            FilterKeys.STARS -> {
                filtersState.update {
                    it.copy(filters = it.filters.copy(ratingStars = emptyList()))
                }
                starFiltersState.update { emptyList() }
            }
        }
    }

    /**
     * Takes the whole result of the filter screen, sort included, and copies its stars into
     * starFiltersState.
     */
    fun onFilterDataChanged(filterData: FilterData.ProductComments) {
        filtersState.update { SortAndFilters(filterData.filters, filterData.sort) }
        starFiltersState.update { filterData.filters.ratingStars }
    }

    fun onCommentPhotoTapped(item: CommentPhotosItem.CommentPhoto) {
        navigate(
            NavHostAccess.navigateTo(
                AppRoutes.commentPhoto(
                    productId, item.url
                )
            )
        )
    }

    /**
     * Sets ScrollIdle rather than null, so the UI state still holds an explicit scroll event.
     */
    fun clearScrollToTop() {
        scrollEventState.update { ScrollEvent.ScrollIdle }
    }

    fun onFiltersClicked() {
        openMainFilters()
    }

    fun onStarFilterClicked() {
        openStarFilters()
    }

    /**
     * Response ids share commentItemsState with comment ids, so toggling here flips only that
     * response's expansion.
     */
    fun removeResponse(response: CommentItem.CommentItemAction) {
        commentItemsState.update {
            val tag = response.tag as ProductCommentItemTag
            it.toggle(tag.commentId)
        }
    }

    fun onResponseVoteDown(response: CommentItem.CommentItemAction) {
        val tag = response.tag as ProductCommentItemTag
        voteOnComment(
            productId = tag.productId,
            commentId = tag.commentId,
            vote = Vote.Down
        )
    }

    fun onResponseVoteUp(response: CommentItem.CommentItemAction) {
        val tag = response.tag as ProductCommentItemTag
        voteOnComment(
            productId = tag.productId,
            commentId = tag.commentId,
            vote = Vote.Up
        )
    }

    /**
     * Opens the comment editor through NavManager rather than through navigate.
     */
    fun onWriteCommentClicked() {
        currentScreenManager.openWriteComment(productId)
    }

    fun onNavigateBack() {
        navigate(
            NavigationCommand.Back
        )
    }

    /**
     * Tag values are the star numbers as strings, built in createStarFilterListData; for example,
     * tags "4" and "5" give [4, 5]. A non-numeric value makes toInt throw.
     */
    fun applyStarFilterTags(checkedValueTags: List<FilterValue.FilterValueTag>) {
        val selectedStars = checkedValueTags.map {
            it.value.toInt()
        }
        filtersState.update {
            it.copy(filters = it.filters.copy(ratingStars = selectedStars))
        }
        starFiltersState.update { selectedStars }
    }

    /**
     * Starts the next page load without waiting for it; the result reaches the items through the
     * source's content flow.
     */
    fun loadMore() {
        viewModelScope.launch {
            productCommentsSource.loadMore()
        }
    }

    fun setSort(sort: String) {
        filtersState.update {
            it.copy(sort = CommentsSortEnum.fromKey(sort))
        }
    }

    /**
     * Returns null and does nothing while the product details are not loaded.
     */
    fun openRatings(): Unit? = productDetailsState.value?.let {
        navigate(
            NavHostAccess.navigateTo(
                CommentsRoutes.rating(it.id)
            )
        )
    }

    /**
     * Both states are reset together; the filter reset then reaches the source through the init
     * collector.
     */
    fun resetFilters() {
        filtersState.update { defaultFilters }
        starFiltersState.update { emptyList() }
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Both jobs are cancelled and cleared before the base class finishes clearing.
     */
    public override fun onCleared() {
        itemsChangedJob?.cancel()
        itemsChangedJob = null
        removeCommentJob?.cancel()
        removeCommentJob = null
        super.onCleared()
    }

    /**
     * Feeds the isLoading value of productCommentsUiState.
     */
    override fun progressFlow() = isLoadingFlow

    fun onScrollEventHandled() {
        scrollEventState.update { null }
    }

    /**
     * Hides the add-comment item and stops pinning the user's comment until the status is loaded
     * again.
     */
    fun clearUserCommentStatus() {
        userCommentStatusState.update { UserCommentStatus(null, false) }
    }

    /**
     * Bundles the receiver's current filters and sort with the defaults and every sort option, so
     * the filter screens can show and reset them.
     */
    private val SortAndFilters.defaultFilterData: FilterData.ProductComments
        get() = FilterData.ProductComments(
            productId,
            filters,
            defaultFilters.filters,
            sort,
            defaultFilters.sort,
            CommentsSortEnum.values().toList()
        )

    private fun openMainFilters() {
        navigate(
            NavHostAccess.navigateTo(
                ProductsRoutes.filter(
                    FilterRoutes.FilterMain(
                        filtersState.value.defaultFilterData,
                        null
                    )
                )
            )
        )
    }

    /**
     * Runs under loadingState, because reading the summary may suspend until the source emits.
     */
    private fun openStarFilters() {
        viewModelScope.launchWithLoading(loadingState()) {
            val data = createStarFilterListData()
            navigate(
                NavHostAccess.navigateTo(
                    ProductsRoutes.filter(
                        FilterRoutes.FilterList(data)
                    )
                )
            )
        }
    }

    private suspend fun createStarFilterListData(): FilterRoutes.FilterList.Data {
        // Takes counts from the source summary, then from the product details, and uses an empty
        // list when neither exists.
        val ratings = productCommentsSource.summary.first()?.statistics?.ratings
            ?: productDetailsState.value?.commentStatistics?.ratings
            ?: emptyList()
        // Selections are strings so they match the value tags built below.
        val selectedStars = starFiltersState.value.map { it.toString() }
        val title = deferrableStringOf(R.string.label_stars_filter_title)
        // For example, ratings of ten 5-star and two 3-star comments give counts 0, 0, 2, 0, 10
        // for one to five stars.
        val values = (1..5).map { stars ->
            // 0 stands for all ratings together
            val count = if (stars != 0) {
                ratings.firstOrNull { it.stars == stars }?.count ?: 0
            } else {
                ratings.sumOf { it.count }
            }
            FilterValue(
                pluralDeferrableStringOf(R.plurals.label_stars_filter_star, stars, intArg(stars)),
                count,
                FilterValue.IncludeMode.IF_ALL_CHILDREN_SELECTED,
                tag = FilterValue.FilterValueTag(stars.toString(), FilterValue.FilterValueTag.Tag.DEFAULT)
            )
        }
        return FilterRoutes.FilterList.Data(
            selectedStars,
            FilterListFeature.FilterList("Stars", title, values)
        )
    }

    /**
     * On failure the error is reported, and the message's retry calls this method again.
     */
    private fun getProductDetails() {
        viewModelScope.launchWithLoading(loadingState()) {
            productsRepository.getProductDetails(productId, true, includeAlternatives).handle(
                onSuccess = { details -> productDetailsState.update { details } },
                onError = { error ->
                    errorReporter.report(error)
                    errorState.update { error.toErrorMessage(onRetry = { getProductDetails() }) }
                }
            ).exhaustive
        }
    }

    private fun getCommentsPhotos() {
        viewModelScope.launchWithLoading(loadingState()) {
            productsRepository.getCommentPhotos(productId).handle(
                onSuccess = { photos -> commentsPhotosState.update { photos } },
                onError = { error ->
                    errorReporter.report(error)
                    errorState.update { error.toErrorMessage(onRetry = { getCommentsPhotos() }) }
                }
            ).exhaustive
        }
    }

    /**
     * For a logged-in user the user data is refreshed before the comment status is requested. Any
     * failure along the chain ends in onError.
     */
    private fun getUserCommentStatus() {
        viewModelScope.launchWithLoading(loadingState()) {
            sessionManager.isLoggedIn.firstResult()
                .flatMap { isLoggedIn ->
                    if (!isLoggedIn) emptyResult() else sessionManager.refreshUserData()
                }
                .flatMap { productsRepository.getUserCommentStatus(productId) }
                .handle(
                    onSuccess = { status -> userCommentStatusState.update { status } },
                    onError = { error ->
                        errorReporter.report(error)
                        errorState.update { error.toErrorMessage(onRetry = { getUserCommentStatus() }) }
                    }
                ).exhaustive
        }
    }

    /**
     * Lists the ratings from five stars down, each with its share of all comments. For example,
     * six 5-star and four 4-star out of ten give 0.6 and 0.4. With a total of 0, the float
     * division gives NaN or Infinity and does not throw.
     */
    private fun buildRatingsSummary(
        statistics: ProductCommentStatistics,
        totalCommentsCount: Int
    ): List<RatingsSummaryItem.RatingData> {
        return (statistics.ratings ?: emptyList())
            .sortedWith { first, second -> second.stars.compareTo(first.stars) }
            .map {
                RatingsSummaryItem.RatingData(
                    it.stars,
                    it.count,
                    it.count.toFloat() / totalCommentsCount,
                )
            }
    }

    /**
     * The user cannot vote on their own comment: a message is shown and no request is sent. A
     * successful vote shows vote_added and records the vote.
     */
    private fun voteOnComment(productId: String, commentId: String, vote: Vote) {
        val userComment = userCommentStatusState.value.userComment
        if (userComment?.id == commentId) {
            errorState.update {
                R.string.product_comment_yours_cannot_rate.asUiMessage()
            }
            return
        }

        viewModelScope.launchWithLoading(loadingState()) {
            productsRepository.vote(productId, commentId, vote).handle(
                onSuccess = {
                    errorState.update { R.string.vote_added.asUiMessage() }
                    selectedVotesState.update {
                        // A new map instance is built so the StateFlow sees a changed value.
                        it.toMutableMap().apply {
                            this[commentId] = vote
                        }
                    }
                },
                onError = { error ->
                    errorReporter.report(error)
                    errorState.update { error.toErrorMessage() }
                }
            ).exhaustive
        }
    }

    private fun buildCommentItem(
        comment: ProductComment,
        expandedCommentIds: List<String>,
        selectedVotes: Map<String, Vote>,
        isUserComment: Boolean
    ): CommentItem {
        val author = comment.author
        val isConfirmedPurchase = comment.isConfirmedPurchase
        val rating = comment.rating
        val ratingNumeric = rating?.toDouble().orZeroDouble()
        val date = dateDeferrableStringUtils.formatDate(comment.createdAt)
        // Modifiers are joined into a label; for example, Red and XL give "Red • XL". No details
        // or no modifiers give null. Unavailable wins over other-product, which wins over
        // current-product.
        val productModifiers = comment.productDetails
            ?.modifiers
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(" • ") { modifier -> modifier.value }
            ?.let { modifiers ->
                val resId =
                    if (comment.productDetails!!.isUnavailable) R.string.product_comments_unavailable_product_specifications
                    else if (comment.productDetails!!.productId != productId) R.string.product_comments_other_product_specifications
                    else R.string.product_comments_current_product_specifications
                deferrableStringOf(
                    resId,
                    stringArg(modifiers)
                )
            }
        val description = comment.content
        val isExpanded = comment.id in expandedCommentIds
        val photos = comment.photos.orEmpty()
        // A single photo that is not approved makes the whole item Pending. Otherwise the first
        // photo's thumbnail or url is used, and a comment with no photos gets null.
        val photo = if (photos.any { it.status != CommentStatus.APPROVED }) {
            CommentItem.Photo.Pending
        } else {
            comment.photos.orEmpty().firstOrNull()?.let { commentPhoto ->
                commentPhoto.thumbnailUrl.orDefault(commentPhoto.url)
            }?.let {
                CommentItem.Photo.Accepted(it)
            }
        }
        val userVote = selectedVotes[comment.id]
        val votes = VoteButtonsState(
            comment.votes?.upVotes.orZero(),
            comment.votes?.downVotes.orZero(),
            userVote
        )
        // Each response gets its own expansion, votes and tag, keyed by the response id and
        // carrying the parent comment's productId.
        val responses = comment.responses.orEmpty().map { response ->
            CommentItem.CommentItemAction(
                response.author,
                dateDeferrableStringUtils.formatDate(response.createdAt),
                response.content.orEmpty(),
                response.id in expandedCommentIds,
                VoteButtonsState(
                    response.votes?.upVotes.orZero(),
                    response.votes?.downVotes.orZero(),
                    selectedVotes[response.id]
                ),
                ProductCommentItemTag(
                    commentId = response.id,
                    productId = comment.productId
                )
            )
        }
        // When canRespond is null, responding is allowed only if responsesCount is present.
        val canWriteCommentResponse = comment.canRespond.orDefault(comment.responsesCount != null)
        // Holds the number of responses, or 0 when the count is missing.
        val isHotResponse = comment.responsesCount.orZero()
        val tag = ProductCommentItemTag(comment.id, productId = comment.productId)

        return CommentItem(
            author,
            isUserComment,
            isConfirmedPurchase,
            ratingNumeric,
            date,
            productModifiers,
            description,
            isExpanded,
            photo,
            votes,
            responses,
            canWriteCommentResponse,
            isHotResponse,
            tag
        )
    }

    /**
     * Events for the UI to act on once; ScrollToPosition holds an index into the items list.
     */
    sealed class ScrollEvent {
        data class ScrollToPosition(val position: Int) : ScrollEvent()

        object ScrollIdle : ScrollEvent()
    }

    /**
     * Tags that onFilterClicked and onFilterChecked match to pick the action for a tapped chip.
     */
    object FilterKeys {
        const val SORT = "Sort"
        const val CONFIRMED_PURCHASE = "ConfirmedPurchase"
        const val FOR_THIS_VARIANT = "ForThisVariant"
        const val STARS = "Stars"
    }

    /**
     * Ties a comment or response item back to its id and the product it was written for, which
     * voting and expansion use.
     */
    data class ProductCommentItemTag(
        val commentId: String,
        val productId: String
    )
}
