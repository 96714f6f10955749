package pl.velvirix.feature.product.comments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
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
import pl.velvirix.feature.product.comments.composables.NoCommentsItem
import pl.velvirix.feature.product.comments.composables.RatingsSummaryItem
import pl.velvirix.feature.product.comments.composables.WriteCommentItem
import pl.velvirix.feature.product.common.composables.VotesState
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.asItemsFlow
import pl.velvirix.lib_common.buildUrl
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.toggle
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithProgress
import pl.velvirix.lib_common.util.skippedResult
import pl.velvirix.lib_composables.FilterChipsItem
import pl.velvirix.lib_manager.CurrentScreenManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toNavigateCommand
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_service.model.CommentStatus
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductCommentStatistics
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.UserCommentStatus
import pl.velvirix.lib_ui_common.DateDeferrableStringUtils
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.SessionProvider
import pl.velvirix.lib_ui_common.UserMessage
import pl.velvirix.lib_ui_common.deferrablePlural
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.model.CommentsSortEnum
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toInfoMessage
import pl.velvirix.ui.XDResources
import sortdefaults.defaultCommentsSortAndFilters
import sortfilters.CommentsSortAndFilters

/**
 * Builds the comments screen from product details, photos, the user's comment status and the paged
 * comments source. It also owns the current sort, filters and star selection.
 */
class ProductCommentsViewModel(
    private val productId: String,
    private val commentId: String?,
    private val includeAlternatives: Boolean,
    private val productsRepository: ProductsRepository,
    private val sessionProvider: SessionProvider,
    private val productCommentsSource: ProductCommentsSource,
    private val isHotShot: Boolean,
    private val errorReporter: ErrorReporter,
    private val productStringProvider: ProductStringProvider,
    private val currentScreenManager: CurrentScreenManager,
    private val dateDeferrableStringUtils: DateDeferrableStringUtils,
) : NavigationViewModel() {

    /**
     * These tags are what onFilterClick and onFilterToggled match on. STARS also names the star
     * filter list.
     */
    object FilterTags {
        const val SORT = "Sort"
        const val CONFIRMED_PURCHASE = "ConfirmedPurchase"
        const val FOR_THIS_VARIANT = "ForThisVariant"
        const val STARS = "Stars"
    }

    /**
     * Both ids are needed because a comment may belong to another variant or an alternative, and
     * votes are sent with the tag's productId, not the screen's.
     */
    data class ProductCommentItemTag(val commentId: String, val productId: String)

    private var scrollJob: Job? = null
    private var scrolledToComment = false
    private var itemsObserverJob: Job? = null

    private val defaultSortAndFilters = defaultCommentsSortAndFilters()

    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)
    private val commentsPhotosState = MutableStateFlow<List<ProductCommentPhotoData>>(emptyList())
    private val scrollEvent = MutableStateFlow<ScrollEvent?>(null)
    private val expandedCommentIds = MutableStateFlow<List<String>>(emptyList())
    private val selectedVotes = MutableStateFlow<Map<String, Vote>>(emptyMap())
    private val sortAndFilters = MutableStateFlow(defaultSortAndFilters)
    private val selectedStars = MutableStateFlow<List<Int>>(emptyList())

    private val ratingsSummaryFlow = Flows.combineLatest4(
        productDetailsState,
        productCommentsSource.summary(),
        sortAndFilters,
        selectedStars
    ) { productDetails, summary, currentSortAndFilters, stars ->
        val confirmedPurchasesOnly = currentSortAndFilters.filters.confirmedPurchasesOnly
        // allVariants false means the "this variant" filter is on.
        val forThisVariant = !currentSortAndFilters.filters.allVariants
        // The combined case must be checked first, or one of the single headers would match it.
        val commentsHeader = when {
            confirmedPurchasesOnly && forThisVariant ->
                RatingsSummaryItem.RatingHeader.ConfirmedPurchasesForVariant

            confirmedPurchasesOnly -> RatingsSummaryItem.RatingHeader.ConfirmedPurchase
            forThisVariant -> RatingsSummaryItem.RatingHeader.Variant
            else -> RatingsSummaryItem.RatingHeader.AllComments
        }

        when {
            // The summary from the comments source wins. Product details are the fallback, and
            // there commentsCount serves as both the ratings count and the comments count.
            summary != null -> RatingsSummaryItem(
                summary.statistics.averageRating,
                summary.ratingsCount,
                summary.commentsCount,
                getRatingsSummaryItems(summary.statistics, summary.commentsCount),
                commentsHeader,
                stars,
            )

            productDetails != null -> RatingsSummaryItem(
                productDetails.commentsRating,
                productDetails.commentsCount,
                productDetails.commentsCount,
                getRatingsSummaryItems(
                    productDetails.commentsStatistics,
                    productDetails.commentsCount
                ),
                commentsHeader,
                stars,
            )

            else -> null
        }
    }

    private val userCommentStatus = MutableStateFlow(UserCommentStatus(null, false))

    private val productNameFlow = productDetailsState.map { details ->
        details?.let { productStringProvider.getProductName(it) }
    }

    private val itemsFlow = Flows.combineLatest10(
        commentsPhotosState,
        ratingsSummaryFlow,
        sortAndFilters,
        selectedStars,
        productCommentsSource.getContent().asItemsFlow(),
        productCommentsSource.isLoading(),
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
            // The write entry needs both the server's permission and a non-HotShot product. The
            // name is empty until product details load.
            if (status.canAddComment && !isHotShot) {
                add(WriteCommentItem(productName ?: ""))
            }

            if (ratingsSummary != null) add(ratingsSummary)

            val photoItems = photos.map { data ->
                CommentsPhotosItem.Photo(buildUrl(data.photo.baseUrl, data.photo.path!!))
            }
            if (photoItems.isNotEmpty()) {
                add(CommentsPhotosItem(photoItems))
            }

            val chips = mutableListOf<FilterChipsItem.Chip>()
            chips.add(
                FilterChipsItem.Chip(
                    ResourceDeferrableString(currentSortAndFilters.sort.titleRes),
                    XDResources.Icon.Sort24,
                    false,
                    false,
                    FilterTags.SORT
                )
            )
            if (currentSortAndFilters.filters.confirmedPurchasesOnly) {
                chips.add(
                    FilterChipsItem.Chip(
                        deferrableString(R.string.comments_filter_confirmed_purchase),
                        null,
                        true,
                        true,
                        FilterTags.CONFIRMED_PURCHASE
                    )
                )
            }
            if (!currentSortAndFilters.filters.allVariants) {
                chips.add(
                    FilterChipsItem.Chip(
                        deferrableString(R.string.comments_filter_this_variant),
                        null,
                        true,
                        true,
                        FilterTags.FOR_THIS_VARIANT
                    )
                )
            }
            // With no stars chosen the chip shows a generic label and an arrow. With, say, 2
            // chosen it shows the count 2, is marked selected, and has no icon.
            val starsText = if (stars.isEmpty()) {
                deferrableString(R.string.comments_filter_stars)
            } else {
                deferrableString(R.string.comments_filter_stars_selected, intArg(stars.size))
            }
            chips.addAll(
                listOf(
                    FilterChipsItem.Chip(
                        starsText,
                        if (stars.isEmpty()) XDResources.Icon.ArrowDown24 else null,
                        stars.isNotEmpty(),
                        stars.isNotEmpty(),
                        FilterTags.STARS
                    ),
                    FilterChipsItem.Chip(
                        deferrableString(R.string.comments_filter_filters),
                        XDResources.Icon.Filter24,
                        false,
                        false
                    ),
                )
            )
            add(FilterChipsItem(chips))

            val commentItems = buildList {
                // The user's own comment is pinned on top only while no filters are applied
                val isDefaultFilters = sortAndFilters.value.filters == defaultSortAndFilters.filters
                // Only the filters are compared, not the sort, so changing just the sort order
                // keeps the user's comment pinned.
                if (isDefaultFilters) {
                    status.comment?.let { add(createCommentItem(it, expandedIds, votes, true)) }
                }
                val otherComments = comments.orEmpty().filterNot { comment ->
                    isDefaultFilters && comment.id == status.comment?.id
                }
                addAll(otherComments.map { comment ->
                    createCommentItem(comment, expandedIds, votes, status.comment?.id == comment.id)
                })
            }
            // While the source is loading, an empty list shows no placeholder, so the empty state
            // never flashes before the first page arrives.
            if (commentItems.isNotEmpty()) {
                addAll(commentItems)
            } else if (!isLoading) {
                add(NoCommentsItem)
            }
        }
    }

    private val messageState = MutableStateFlow<UserMessage?>(null)

    /**
     * A local message takes precedence. Once clearError sets it to null, any message from the
     * source shows again.
     */
    private val messagesFlow = Flows.combineLatest(messageState, productCommentsSource.messages()) { message, sourceMessage ->
        message ?: sourceMessage
    }

    /**
     * The screen counts as loading while any launchWithProgress block runs (counter above 0) or
     * the source is loading.
     */
    private val loadingFlow = Flows.combineLatest(
        progressState().map { it > 0 },
        productCommentsSource.isLoading()
    ) { inProgress, isSourceLoading -> inProgress || isSourceLoading }

    private val viewStateFlow = toStateFlow(
        Flows.combineLatest4(
            scrollEvent,
            itemsFlow,
            messagesFlow,
            getCommands()
        ) { scroll, items, message, isLoading ->
            ProductCommentsViewState(scroll, items, message, isLoading)
        },
        ProductCommentsViewState.initial()
    )

    init {
        loadProductDetails()
        loadCommentsPhotos()
        loadUserCommentStatus()
        viewModelScope.launch {
            productCommentsSource.loadInitial()
        }
        viewModelScope.launch {
            // A StateFlow emits its current value on collect, so the source gets the default sort
            // and filters right away, alongside loadInitial.
            sortAndFilters.collect { productCommentsSource.applySortAndFilters(it) }
        }
        // Items are observed only while the initial scroll is pending. onItemsChanged cancels this
        // job once it has looked at comments.
        itemsObserverJob = viewModelScope.launch {
            getViewStateFlow().map { it.items }.distinctUntilChanged().collect { onItemsChanged() }
        }
    }

    // Scrolls once to the comment the screen was opened with
    private fun onItemsChanged() {
        // Only the newest item list is scanned: each change cancels the previous scan before
        // starting another.
        scrollJob?.cancel()
        scrollJob = viewModelScope.launch {
            if (commentId == null || scrolledToComment) return@launch
            when (val result = itemsFlow.firstAsResult()) {
                is ResponseResult.Error -> Unit

                is ResponseResult.Success -> try {
                    val items = result.data
                    // The scroll is tried only once, on the first item list that holds any
                    // comment. If the target id is not in that list, nothing scrolls, but the
                    // attempt still counts as done and observing stops.
                    if (items.any { it is CommentItem }) {
                        val index = items.indexOfFirst {
                            // This cast assumes every CommentItem carries a ProductCommentItemTag,
                            // which createCommentItem always sets.
                            it is CommentItem && (it.tag as ProductCommentItemTag).commentId == commentId
                        }
                        if (index >= 0) {
                            scrollEvent.update { ScrollEvent.ScrollToPosition(index) }
                        }
                        scrolledToComment = true
                        itemsObserverJob?.cancel()
                        itemsObserverJob = null
                    }
                } catch (e: Exception) {
                }
            }.exhaustive
        }
    }

    private fun loadProductDetails() {
        viewModelScope.launchWithProgress(progressState()) {
            fun showError(error: Throwable) {
                errorReporter.report(error)
                // The error message's action reruns this same load.
                messageState.update { error.toErrorMessage(null, { loadProductDetails() }) }
            }

            when (val result = productsRepository.getProductDetails(productId, true, includeAlternatives)) {
                is ResponseResult.Error -> try {
                    showError(result.throwable)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val productDetails = result.data
                    productDetailsState.update { productDetails }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    private fun loadCommentsPhotos() {
        viewModelScope.launchWithProgress(progressState()) {
            fun showError(error: Throwable) {
                errorReporter.report(error)
                messageState.update { error.toErrorMessage(null, { loadCommentsPhotos() }) }
            }

            when (val result = productsRepository.getCommentsPhotos(productId)) {
                is ResponseResult.Error -> try {
                    showError(result.throwable)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val photos = result.data
                    commentsPhotosState.update { photos }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    private fun loadUserCommentStatus() {
        viewModelScope.launchWithProgress(progressState()) {
            val isLoggedInResult = sessionProvider.isLoggedIn().firstAsResult()
            // Each step runs only if the previous one succeeded: a session refresh only for a
            // logged-in user (otherwise skippedResult), then the status fetch. Any error is
            // carried through to the single handler below.
            val sessionResult: ResponseResult<Unit> = when (isLoggedInResult) {
                is ResponseResult.Error -> ResponseResult.Error(isLoggedInResult.throwable)
                is ResponseResult.Success -> try {
                    if (!isLoggedInResult.data) skippedResult() else sessionProvider.refreshSession()
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
            val statusResult: ResponseResult<UserCommentStatus> = when (sessionResult) {
                is ResponseResult.Error -> ResponseResult.Error(sessionResult.throwable)
                is ResponseResult.Success -> try {
                    productsRepository.getUserCommentStatus(productId)
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }

            fun showError(error: Throwable) {
                errorReporter.report(error)
                messageState.update { error.toErrorMessage(null, { loadUserCommentStatus() }) }
            }

            when (statusResult) {
                is ResponseResult.Error -> try {
                    showError(statusResult.throwable)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val status = statusResult.data
                    userCommentStatus.update { status }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    private fun getRatingsSummaryItems(
        statistics: ProductCommentStatistics,
        totalCommentsCount: Int,
    ) = statistics.ratings.orEmpty().sortedByDescending { it.rating }.map {
        RatingsSummaryItem.RatingBar(
            it.rating,
            it.count,
            it.count.toFloat() / totalCommentsCount,
        )
    }

    private fun createCommentItem(
        comment: ProductComment,
        expandedCommentIds: List<String>,
        votes: Map<String, Vote>,
        isUserComment: Boolean,
    ): CommentItem {
        // The subtitle exists only when modifiers are present; e.g. modifiers "A" and "B" become
        // "A • B". Alternative is checked before other variant, so an alternative is never
        // labelled as a variant.
        val subtitle = comment.productDetails?.modifiers?.takeIf { it.isNotEmpty() }?.let { modifiers ->
            val modifiersText = modifiers.joinToString(" • ") { modifier -> modifier.value }
            val textRes = when {
                comment.productDetails!!.isAlternative -> R.string.comment_product_alternative
                comment.productDetails!!.productId != productId -> R.string.comment_product_other_variant
                else -> R.string.comment_product_this_variant
            }
            deferrableString(textRes, stringArg(modifiersText))
        }
        // One unapproved photo makes the whole comment show Pending, even if other photos were
        // approved. With no photos all() is true, firstOrNull is null, and the photo is null.
        val photo = if (!comment.photos.orEmpty().all { it.status == CommentStatus.APPROVED }) {
            CommentItem.Photo.Pending
        } else {
            comment.photos.orEmpty()
                .firstOrNull()
                ?.let { buildUrl(it.baseUrl, it.path) }
                ?.let { CommentItem.Photo.Accepted(it) }
        }
        return CommentItem(
            comment.authorName,
            isUserComment,
            comment.isConfirmedPurchase,
            comment.rating?.toDouble().doubleOrZero(),
            dateDeferrableStringUtils.formatDate(comment.createdAt),
            subtitle,
            comment.content,
            expandedCommentIds.contains(comment.id),
            photo,
            VotesState(
                comment.votes?.upVotes.intOrZero(),
                comment.votes?.downVotes.intOrZero(),
                votes[comment.id],
            ),
            comment.responses.orEmpty().map {
                CommentItem.Response(
                    it.content,
                    dateDeferrableStringUtils.formatDate(it.createdAt),
                    it.authorName ?: "",
                    expandedCommentIds.contains(it.id),
                    VotesState(
                        it.votes?.upVotes.intOrZero(),
                        it.votes?.downVotes.intOrZero(),
                        votes[it.id],
                    ),
                    ProductCommentItemTag(it.id, comment.productId),
                )
            },
            comment.hasAnswers.orDefault(comment.answersCount != null),
            comment.answersCount.intOrZero(),
            ProductCommentItemTag(comment.id, comment.productId),
        )
    }

    /**
     * The defaults are passed along with the current values so the dialog can tell what was
     * changed and reset it.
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
     * Star counts come from the source summary, then from product details, else an empty list that
     * gives every star a count of 0.
     */
    private suspend fun createStarFilterListData(): FilterRoutes.FilterList.Data {
        val ratingsStatistics =
            productCommentsSource.summary().first()?.statistics?.ratings
                ?: productDetailsState.value?.commentsStatistics?.ratings
                ?: emptyList()

        // Preselected values are strings so they match the tags built below.
        val selectedStarFilters = selectedStars.value.map { it.toString() }
        val filters = FilterListFeature.FilterList(
            FilterTags.STARS,
            deferrableString(R.string.comments_filter_stars_title),
            (1..5).map {
                // The range is 1..5, so every entry takes its count from the matching rating, or 0
                // when that rating is absent.
                val count = if (it != 0) {
                    ratingsStatistics.firstOrNull { star -> star.rating == it }?.count ?: 0
                } else {
                    ratingsStatistics.sumOf { star -> star.count }
                }

                FilterValue(
                    deferrablePlural(R.plurals.comments_stars, it, intArg(it)),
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

    fun onSortChanged(sort: String) {
        sortAndFilters.update { previousFilters ->
            previousFilters.copy(sort = CommentsSortEnum.fromId(sort))
        }
    }

    fun onFilterClick(filter: FilterChipsItem.Chip) {
        when (filter.tag) {
            FilterTags.SORT ->
                navigateDirections(
                    NavigationRoute.FilterDialog(FilterRoutes.Sort(createFilterData(sortAndFilters.value)))
                        .toNavigateCommand()
                )

            FilterTags.STARS -> openStarFilters()

            else -> openFilterMain()
        }
    }

    /**
     * Removing a chip restores that one filter to its off state and leaves the others alone. For
     * stars, both copies are cleared.
     */
    fun onFilterToggled(filter: FilterChipsItem.Chip) {
        when (filter.tag) {
            FilterTags.CONFIRMED_PURCHASE ->
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(confirmedPurchasesOnly = false))
                }

            FilterTags.FOR_THIS_VARIANT ->
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(allVariants = true))
                }

            FilterTags.STARS -> {
                sortAndFilters.update {
                    it.copy(filters = it.filters.copy(stars = emptyList()))
                }
                selectedStars.update { emptyList() }
            }

            else -> Unit
        }
    }

    fun applyFilterData(filterData: FilterData.ProductComments) {
        // Stars are kept in two places: the filters sent to the source and selectedStars for the
        // chip. Every mutator updates both together.
        sortAndFilters.update { CommentsSortAndFilters(filterData.selectedFilters, filterData.selectedSort) }
        selectedStars.update { filterData.selectedFilters.stars }
    }

    fun onSortFilterClick() {
        openFilterMain()
    }

    fun onStarFiltersClick() {
        openStarFilters()
    }

    fun onStarsFilterChanged(checkedValueTags: List<FilterValue.FilterValueTag>) {
        // Tags are parsed back to star numbers. The values built in createStarFilterListData are
        // "1" to "5", so any other tag would throw here.
        val stars = checkedValueTags.map { it.value.toInt() }
        sortAndFilters.update {
            it.copy(filters = it.filters.copy(stars = stars))
        }
        selectedStars.update { stars }
    }

    fun onBackClick() {
        navigateDirections(NavigationCommand.BackPressed)
    }

    fun onWriteCommentClick() {
        currentScreenManager.openAddComment(productId)
    }

    fun onCommentUpvote(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Up)
    }

    fun onCommentDownvote(item: CommentItem) {
        val tag = item.tag as ProductCommentItemTag
        voteOnComment(tag.productId, tag.commentId, Vote.Down)
    }

    fun openCommentPhoto(item: CommentItem) {
        navigateDirections(
            NavigationRoute.ProductCommentsGallery(
                productId,
                (item.photo as CommentItem.Photo.Accepted).url,
            ).toNavigateCommand()
        )
    }

    fun onPhotoItemClick(item: CommentsPhotosItem.Photo) {
        navigateDirections(
            NavigationRoute.ProductCommentsGallery(
                productId,
                item.url,
            ).toNavigateCommand()
        )
    }

    fun removeComment(item: CommentItem) {
        expandedCommentIds.update { it.toggle((item.tag as ProductCommentItemTag).commentId) }
    }

    fun removeCommentResponse(response: CommentItem.Response) {
        expandedCommentIds.update { it.toggle((response.tag as ProductCommentItemTag).commentId) }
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
     * Replaces a pending scroll with ScrollToTop rather than clearing it. resetSelectedComment
     * clears it instead.
     */
    fun dismissScrollRequest() {
        scrollEvent.update { ScrollEvent.ScrollToTop }
    }

    fun resetSelectedComment() {
        scrollEvent.update { null }
    }

    /**
     * With no comment and no permission, the write entry disappears and nothing is pinned.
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

    fun openProductDetails() =
        productDetailsState.value?.let {
            navigateDirections(
                NavigationRoute.Product(it.id).toNavigateCommand()
            )
        }

    fun loadMore() {
        viewModelScope.launch { productCommentsSource.loadMore() }
    }

    fun getViewStateFlow() =
        viewStateFlow

    override fun onCleared() {
        scrollJob?.cancel()
        scrollJob = null
        itemsObserverJob?.cancel()
        itemsObserverJob = null
        super.onCleared()
    }

    sealed class ScrollEvent {
        data class ScrollToPosition(val position: Int) : ScrollEvent()

        object ScrollToTop : ScrollEvent()
    }

    override fun getCommands() =
        loadingFlow

    /**
     * Runs with progress because reading the summary suspends before the dialog opens.
     */
    private fun openStarFilters() {
        viewModelScope.launchWithProgress(progressState()) {
            val filterListData = createStarFilterListData()
            val filterList = FilterRoutes.FilterList(filterListData)
            navigateDirections(NavigationRoute.FilterDialog(filterList).toNavigateCommand())
        }
    }

    private fun openFilterMain() = navigateDirections(
        NavigationRoute.FilterDialog(
            FilterRoutes.FilterMain(
                createFilterData(sortAndFilters.value),
                null
            )
        ).toNavigateCommand(),
    )

    private fun voteOnComment(
        productId: String,
        commentId: String,
        voteResult: Vote,
    ) {
        val userComment = userCommentStatus.value.comment

        // Voting on the user's own comment is not allowed
        if (userComment?.id == commentId) {
            messageState.update {
                R.string.comments_vote_own_comment.toInfoMessage()
            }
        } else {
            viewModelScope.launchWithProgress(progressState()) {
                fun showError(error: Throwable) {
                    errorReporter.report(error)
                    // Unlike the loads, a failed vote offers no retry action.
                    messageState.update { error.toErrorMessage() }
                }

                when (val result = productsRepository.voteOnComment(productId, commentId, voteResult)) {
                    is ResponseResult.Error -> try {
                        showError(result.throwable)
                    } catch (e: Exception) {
                        showError(e)
                    }

                    is ResponseResult.Success -> try {
                        // On success the vote is only recorded locally, replacing any earlier vote
                        // for the same id. The shown counts come from the loaded comment.
                        messageState.update { R.string.comments_vote_sent.toInfoMessage() }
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
