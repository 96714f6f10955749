/*
 * Backs a full-screen gallery of the photos attached to a product's comments and shows the comment
 * behind the photo currently on screen. On creation it loads the photos with their comment
 * details, and also the user's own comment id, from ProductsRepository. It turns each photo into a
 * gallery item paired with comment data, then selects the photo matching initialPhotoUrl. Each
 * piece of screen state lives in its own MutableStateFlow, and uiState merges them with isLoading
 * into one ProductCommentsGalleryUIState. The public handlers only update those flows or start
 * repository calls, and results come back as a UIMessage that dismissUiMessage clears.
 */
package pl.velvirix.feature.product.comments.gallery

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.VotesItem
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.GalleryPhotoItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.model.Vote
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.stringArg

internal class ProductCommentsGalleryViewModel(
    private val initialPhotoUrl: String,
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val dateDeferrableStringUtils: DateTextFormatter
) : NavigationViewModel() {

    /**
     * Holds a one-shot event for the UI; it stays set until clearAction resets it, so the UI must
     * call clearAction after handling it.
     */
    private val actionState = MutableStateFlow<Action?>(null)
    /**
     * Comment data of the photo last passed to selectPhoto; uiState builds the visible CommentItem
     * from it.
     */
    private val selectedCommentState = MutableStateFlow<CommentPhotoWithData.CommentData?>(null)
    /**
     * Shared by failures and by the vote confirmation, so dismissUiMessage clears either kind of
     * message.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val commentsState: MutableStateFlow<FetchProductCommentsData?> = MutableStateFlow(null)
    private val photoOverlayVisibleState = MutableStateFlow(true)
    private val toolbarTitleState = MutableStateFlow(emptyDeferrableString())
    /**
     * Ids of comments whose text is expanded; they are kept per comment id, so the state survives
     * swiping away and back.
     */
    private val selectedCommentIds = MutableStateFlow(setOf<String>())
    /**
     * The user's vote per comment id, recorded only after the repository call succeeds; a later
     * vote on the same comment replaces the earlier one.
     */
    private val votesState = MutableStateFlow(mapOf<String, Vote>())
    /**
     * Stays null if the status call fails or the user has no comment, in which case no comment
     * gets the "your comment" badge.
     */
    private val userCommentIdState = MutableStateFlow<String?>(null)

    /**
     * Reruns whenever any of the nine inputs emits, and starts from
     * ProductCommentsGalleryUIState.EMPTY until the first combination.
     */
    val uiState = Flows.combineLatest(
        actionState,
        selectedCommentState, errorState,
        commentsState, toolbarTitleState, selectedCommentIds, votesState,
        userCommentIdState,
        isLoading
    ) { action, commentData, error, commentsData, toolbarTitle, selectedIds, votes, userCommentId, loading ->

        val photoItems = commentsData?.photos?.map { photo -> photo.photoItem } ?: listOf()
        // Falls back to 0 while the comments have not loaded yet.
        val initialPhotoIndex = commentsData?.initialPhotoIndex.intOrZero()

        // The item is rebuilt from the raw data on each emission, so the expanded flag, the
        // selected vote and the badge always reflect the current flows. It carries no photo and no
        // responses.
        val commentItem = commentData?.let { data ->

            CommentItem(
                authorName = data.authorName,
                showYourCommentBadge = data.commentId == userCommentId,
                confirmedPurchase = data.confirmedPurchase,
                rating = data.rating,
                date = data.date,
                specifications = data.specifications,
                comment = data.comment,
                expanded = data.commentId in selectedIds,
                photo = null,
                votes = VotesItem(
                    votesUp = data.votesUp,
                    votesDown = data.votesDown,
                    selectedVote = votes[data.commentId]
                ),
                responses = listOf(),
                showRecalculatedRatingNotice = data.showRecalculatedRatingNotice,
                oldRating = data.oldRating,
                tag = CommentItemTag(
                    commentId = data.commentId,
                    productId = data.productId
                )
            )
        }

        ProductCommentsGalleryUIState(
            toolbarTitle,
            photoItems,
            initialPhotoIndex,
            commentItem,
            action,
            error,
            loading
        )
    }.stateInScope(ProductCommentsGalleryUIState.EMPTY)

    /**
     * Attached to each CommentItem so that the click handlers can recover which comment and
     * product the item belongs to.
     */
    data class CommentItemTag(val commentId: String, val productId: String)

    /**
     * The result of one successful load; initialPhotoIndex points into photos.
     */
    private data class FetchProductCommentsData(
        val photos: List<CommentPhotoWithData>,
        val initialPhotoIndex: Int
    )

    /**
     * Keeps each gallery photo next to the comment it came from, so that selecting a photo by
     * index also selects its comment.
     */
    private data class CommentPhotoWithData(
        val photoItem: GalleryPhotoItem,
        val data: CommentData
    ) {
        data class CommentData(
            val authorName: String,
            val confirmedPurchase: Boolean,
            val rating: Double,
            val date: DeferrableString,
            val specifications: DeferrableString?,
            val comment: String,
            val votesUp: Int,
            val votesDown: Int,
            val showRecalculatedRatingNotice: Boolean,
            val oldRating: Int,
            val commentId: String,
            val productId: String
        )
    }

    sealed class Action {

        /**
         * Carries the overlay visibility after a tap, for the UI to show or hide its controls.
         */
        data class TogglePhotoOverlayVisibility(val visible: Boolean) : Action()
    }

    init {
        // Both loads start at once and run independently through launchWithLoading with the same
        // loadingCounter; neither waits for the other.
        fetchProductComments()
        fetchUserCommentStatus()
    }

    fun dismissUiMessage() {
        errorState.update { null }
    }

    private fun fetchProductComments() {
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository.getCommentsPhotos(
                productId = productId
            ).mapCatching {
                // Index of the photo the gallery was opened with
                var initialPhotoIndex = 0
                // The map keeps going after a match, so if several photos match, the last one
                // wins. If none match, the gallery opens at index 0. For example, if the initial
                // URL equals the thumbnail of the third photo, the index becomes 2.
                val photos = it.mapIndexed { currentIndex, resultPhotoData ->
                    val photo = resultPhotoData.photo
                    val commentDetails = resultPhotoData.details
                    val product = resultPhotoData.product

                    // A match on either the full URL or the thumbnail URL counts, since the caller
                    // may hold either one.
                    if (photo.url == initialPhotoUrl || photo.thumbnailUrl == initialPhotoUrl) {
                        initialPhotoIndex = currentIndex
                    }

                    CommentPhotoWithData(
                        photoItem = GalleryPhotoItem(
                            photoUrl = photo.url.orEmpty(),
                            isFullscreen = true
                        ),
                        data = CommentPhotoWithData.CommentData(
                            authorName = commentDetails.authorName.orEmpty(),
                            confirmedPurchase = commentDetails.isConfirmedByPurchase,
                            rating = commentDetails.rating.toDouble(),
                            date = dateDeferrableStringUtils.formatDateOrTime(commentDetails.createTime),
                            specifications = product?.let { data ->
                                data.modifiers?.takeIf { it.isNotEmpty() }?.let { attributes ->
                                    val text = attributes
                                        .map { description -> "${description.name}: ${description.value}" }
                                        .joinToString(" • ")

                                    // The first matching case wins, so an unavailable product uses
                                    // Eb even when its id differs from productId. The joined text
                                    // is passed as the string argument, for example "Size: M •
                                    // Color: Red".
                                    val strResId = when {
                                        data.isUnavailable -> R.string.Eb
                                        data.id != productId -> R.string.Db
                                        else -> R.string.Cb
                                    }

                                    resource(strResId, stringArg(text))
                                }
                            },
                            comment = commentDetails.body.orEmpty(),
                            votesUp = commentDetails.votes.votesUp,
                            votesDown = commentDetails.votes.votesDown,
                            showRecalculatedRatingNotice = commentDetails.isRatingCalculatedFromSixPoints,
                            oldRating = commentDetails.ratingFivePoints,
                            commentId = resultPhotoData.commentId,
                            productId = resultPhotoData.productId
                        )
                    )
                }
                FetchProductCommentsData(
                    photos = photos,
                    initialPhotoIndex = initialPhotoIndex
                )
            }.onSuccess { data ->

                commentsState.update { data }

                // Opens the gallery on the photo that was tapped and sets the toolbar title for
                // it; photos[index] needs at least one photo.
                selectPhoto(data.photos, data.initialPhotoIndex)

            }.onFailure { throwable ->
                errorReporter.handleError(throwable)

                errorState.update {
                    // The snackbar action reruns the whole load, so a retry replaces commentsState
                    // and reselects the initial photo.
                    throwable.snackbarFromThrowable(
                        action = { fetchProductComments() }
                    )
                }
            }.exhaustive
        }
    }

    private fun fetchUserCommentStatus() {
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository.getUserCommentStatus(productId = productId).onSuccess { status ->
                userCommentIdState.update {
                    // Only the id is kept; uiState compares it with each comment's id to decide on
                    // the badge.
                    status.comment?.id
                }
            }.onFailure {
                errorReporter.handleError(it)
            }.exhaustive
        }
    }

    fun onBackPressed() {
        emitCommand(NavigationCommand.BackPressed)
    }

    private fun selectPhoto(photos: List<CommentPhotoWithData>, index: Int) {
        // Throws if index is outside photos, so callers must pass an index from the list being
        // shown.
        val photo = photos[index]

        selectedCommentState.update { photo.data }
        // The title counts from one. Index 0 out of 5 photos gives the arguments 1 and 5.
        toolbarTitleState.update {
            resource(
                R.string.B5,
                intArg(index + 1),
                intArg(photos.size)
            )
        }
    }

    private fun voteOnComment(commentId: String, productId: String, vote: Vote) {
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository.voteForComment(
                productId = productId,
                commentId = commentId,
                vote = vote
            ).onSuccess {
                // Only the local selected vote changes; votesUp and votesDown in the comment data
                // keep their loaded values.
                votesState.update { votes -> votes + (commentId to vote) }
                // A success also goes through errorState, as a confirmation snackbar.
                errorState.update {
                    R.string.eg.snackbarFromResource()
                }
            }.onFailure { throwable ->
                errorReporter.handleError(throwable)

                errorState.update {
                    throwable.snackbarFromThrowable()
                }
            }.exhaustive
        }
    }

    fun clearAction() {
        actionState.update { null }
    }

    fun toggleCommentSelection(
        commentItem: CommentItem
    ) {
        // The cast succeeds for items built by uiState, which always carry a CommentItemTag; an
        // item from anywhere else would throw ClassCastException.
        val selectedComment = commentItem.tag as CommentItemTag

        selectedCommentIds.update { selectedIds ->
            if (commentItem.expanded) {
                selectedIds + selectedComment.commentId
            } else {
                selectedIds - selectedComment.commentId
            }
        }
    }

    fun onUserPhotoGalleryClick() {
        currentScreenManager.showUserPhotoGallery()
    }

    fun onPhotoIndexChanged(index: Int) {
        // Before the load completes, the empty fallback list makes any index out of range.
        selectPhoto(commentsState.value?.photos ?: listOf(), index)
    }

    fun onVoteDownClick(commentItem: CommentItem) {
        // Votes go to the tag's productId, which can differ from the productId this gallery was
        // opened for.
        val tag = commentItem.tag as CommentItemTag
        voteOnComment(
            commentId = tag.commentId,
            productId = tag.productId,
            vote = Vote.Down
        )
    }

    fun onVoteUpClick(commentItem: CommentItem) {
        val tag = commentItem.tag as CommentItemTag
        voteOnComment(
            commentId = tag.commentId,
            productId = tag.productId,
            vote = Vote.Up
        )
    }

    fun togglePhotoOverlay() {
        // The visibility flag itself is not part of uiState, so the UI learns the new value only
        // through the Action. StateFlow.update may run this lambda more than once under
        // contention, which would set actionState again with a value for that attempt.
        photoOverlayVisibleState.update { visible ->
            val newVisibility = !visible
            actionState.update { Action.TogglePhotoOverlayVisibility(newVisibility) }
            newVisibility
        }
    }
}
