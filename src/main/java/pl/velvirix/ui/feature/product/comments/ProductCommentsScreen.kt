/*
 * Renders a product's comment page as one scrolling list built from a mixed list of UI items, each
 * drawn by a matching composable. All user actions go out through callbacks, so the screen keeps
 * only its list state, a snackbar host and a dialog flag. A loading overlay, snackbar handling and
 * a load-more trigger sit over the list. One-off scroll events from the state are acted on during
 * composition and then reported back as handled. A preview puts together sample data and no-op
 * callbacks to render it.
 */
package pl.velvirix.ui.feature.product.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_composables.AppBar
import pl.velvirix.lib_composables.ProgressOverlay
import pl.velvirix.lib_composables.ScreenScaffold
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.UiMessageHandler
import pl.velvirix.lib_ui_common.extensions.LoadMoreOnScroll
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrable
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.MessageDialog
import pl.velvirix.ui.MessageDialogParams
import pl.velvirix.ui.MessageDialogParams.DialogButton
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.common.composable.FiltersBar
import pl.velvirix.ui.common.composable.FiltersBarItem
import pl.velvirix.ui.common.composable.FiltersBarItem.Filter
import pl.velvirix.ui.feature.product.comments.composables.CommentItem
import pl.velvirix.ui.feature.product.comments.composables.CommentItem.CommentItemAction
import pl.velvirix.ui.feature.product.comments.composables.CommentItemView
import pl.velvirix.ui.feature.product.comments.composables.CommentPhotosItem
import pl.velvirix.ui.feature.product.comments.composables.CommentPhotosItem.CommentPhoto
import pl.velvirix.ui.feature.product.comments.composables.CommentsPhotos
import pl.velvirix.ui.feature.product.comments.composables.LoadMoreIndicator
import pl.velvirix.ui.feature.product.comments.composables.LoadingItem
import pl.velvirix.ui.feature.product.comments.composables.ProductNameItem
import pl.velvirix.ui.feature.product.comments.composables.ProductNameRow
import pl.velvirix.ui.feature.product.comments.composables.RatingsSummary
import pl.velvirix.ui.feature.product.comments.composables.RatingsSummaryItem
import pl.velvirix.ui.feature.product.comments.composables.RatingsSummaryItem.RatingData
import pl.velvirix.ui.feature.product.comments.composables.RatingsSummaryItem.RatingHeader
import preview.CommentPreviewData

/**
 * Stateless screen: everything shown comes from uiState, and every interaction goes out through a
 * callback. The caller must clear uiState.scrollEvent when onCommandHandled is called, or the
 * event runs again on each recomposition. clearUIMessage is called both when a message has been
 * shown and when the snackbar is dismissed.
 */
@Composable
fun ProductCommentsScreen(
    uiState: ProductCommentsUiState,
    onToolbarNavigationIconClick: () -> Unit,
    addComment: () -> Unit,
    onRatingHeaderClick: () -> Unit,
    onRatingsClick: () -> Unit,
    onPhotoClick: (CommentPhoto) -> Unit,
    onFilterClick: (Filter) -> Unit,
    onFilterCloseIconClick: (Filter) -> Unit,
    onCommentPhotoClick: (CommentItem) -> Unit,
    onPhotoVerificationClick: () -> Unit,
    onCommentExpandClick: (CommentItem) -> Unit,
    onCommentVoteUpClick: (CommentItem) -> Unit,
    onCommentVoteDownClick: (CommentItem) -> Unit,
    onResponseExpandClick: (CommentItemAction) -> Unit,
    onResponseVoteUpClick: (CommentItemAction) -> Unit,
    onResponseVoteDownClick: (CommentItemAction) -> Unit,
    clearFilters: () -> Unit,
    clearUIMessage: () -> Unit,
    loadMore: () -> Unit,
    onCommandHandled: () -> Unit,
    onResume: () -> Unit,
) {
    // Used only to resolve the deferred title text into a string for the app bar.
    val activityContext = LocalContext.current
    // One list state is shared by the LazyColumn, the LoadMoreOnScroll trigger and the scroll
    // events, so programmatic scrolls and paging see the same position.
    val state = rememberLazyListState()
    // scrollToItem is a suspend function, so scroll events need a scope tied to this composition
    // to launch it.
    val coroutineScope = rememberCoroutineScope()
    // The same host state is given to AppSnackbarHost to display snackbars and to UiMessageHandler
    // to post uiMessage into it.
    val sheetHolder = remember { SnackbarHostState() }

    // Plain remember, not rememberSaveable, so an open info dialog is lost if the activity is
    // recreated.
    var isInfoDialogVisible by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            AppBar(
                title = uiState.title.resolve(activityContext),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        modifier = Modifier
            .fillMaxSize(),
        containerColor = AppTheme.colors.background,
    ) { contentPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(vertical = 24.dp),
        ) {
            // The index is only used to decide whether a comment is the last row. Each branch adds
            // its own bottom spacing.
            itemsIndexed(uiState.items) { index, uiItem ->
                when (uiItem) {
                    is ProductNameItem -> {
                        // Adding a comment is reached from the product name row, not from the app
                        // bar.
                        ProductNameRow(
                            item = uiItem,
                            onAddCommentClick = addComment,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        )
                        // The largest gap in the list separates the product header from the rating
                        // summary.
                        VerticalSpacer(24.dp)
                    }

                    is RatingsSummaryItem -> {
                        // The header and the individual rating rows report clicks separately.
                        RatingsSummary(
                            summary = uiItem,
                            modifier = Modifier.fillMaxWidth(),
                            onHeaderClick = onRatingHeaderClick,
                            onRatingClick = onRatingsClick,
                        )
                        VerticalSpacer(4.dp)
                    }

                    is CommentPhotosItem -> {
                        // A click passes the tapped photo itself, unlike comment rows, which pass
                        // the whole comment.
                        CommentsPhotos(
                            item = uiItem,
                            onItemClick = onPhotoClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        VerticalSpacer(4.dp)
                    }

                    is FiltersBarItem -> {
                        // A surface background is applied here, so the bar stands apart from the
                        // screen background.
                        FiltersBar(
                            item = uiItem,
                            onFilterClick = onFilterClick,
                            onCloseIconClick = onFilterCloseIconClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = AppTheme.colors.surface)
                        )
                        VerticalSpacer(2.dp)
                    }

                    is CommentItem -> {
                        // The comment's photo click is routed to onCommentPhotoClick.
                        // Response-level actions carry a CommentItemAction instead of the comment.
                        CommentItemView(
                            item = uiItem,
                            onItemClick = onCommentPhotoClick,
                            onPhotoVerificationClick = onPhotoVerificationClick,
                            onCommentExpandClick = onCommentExpandClick,
                            onCommentVoteUpClick = onCommentVoteUpClick,
                            onCommentVoteDownClick = onCommentVoteDownClick,
                            onResponseExpandClick = onResponseExpandClick,
                            onResponseVoteUpClick = onResponseVoteUpClick,
                            onResponseVoteDownClick = onResponseVoteDownClick,
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                        // Spacing goes only between comments; the last item gets none, so nothing
                        // trails the end of the list. Example: with 5 items, lastIndex is 4, so a
                        // comment at index 4 gets no spacer but one at index 3 does.
                        if (index < uiState.items.lastIndex) {
                            VerticalSpacer(2.dp)
                        }
                    }

                    // LoadingItem is matched by equality, not with is, so it is a single object
                    // rather than a type.
                    LoadingItem -> {
                        // The indicator is given clearFilters as its first argument, not loadMore.
                        // Paging is driven by the scroll trigger below.
                        LoadMoreIndicator(
                            clearFilters,
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                    }

                    else -> Unit
                }
            }
        }
        // Padded by the scaffold insets so the overlay does not cover the app bar.
        ProgressOverlay(uiState.isLoading, Modifier.padding(contentPadding))
        // On dismiss the message is cleared in the state first and then the visible snackbar is
        // dismissed, so it is not shown again.
        AppSnackbarHost(
            hostState = sheetHolder,
            onDismiss = {
                clearUIMessage()
                sheetHolder.currentSnackbarData?.dismiss()
            },
        )
        UiMessageHandler(
            uiMessage = uiState.uiMessage,
            snackbarHostState = sheetHolder,
            onMessageShown = { clearUIMessage() },
        )
        // Ties paging to this list's scroll position. Its threshold logic lives in
        // LoadMoreOnScroll.
        state.LoadMoreOnScroll(loadMore = loadMore)
    }

    // A pending command is executed once and then reported back as handled
    val command = uiState.scrollEvent
    // This check runs in the composable body, so it runs on every recomposition while the event is
    // still set.
    if (command != null) {
        when (command) {
            is ProductCommentsViewModel.ScrollEvent.ScrollToPosition -> {
                // The index is taken before launching, so the coroutine uses the event's value
                // even if uiState changes afterwards.
                val position = command.index
                coroutineScope.launch { state.scrollToItem(position) }
            }

            // The idle event does not scroll; it only opens the photo verification info dialog.
            ProductCommentsViewModel.ScrollEvent.ScrollIdle ->
                isInfoDialogVisible = true
        }
        // Called for both kinds of event, right after they are dispatched and before the launched
        // scroll has finished.
        onCommandHandled()
    }

    // The dialog is shown only while the flag is true, and its dismiss callback clears the flag.
    if (isInfoDialogVisible) {
        MessageDialog(
            MessageDialogParams(
                message = stringResource(R.string.photo_verification_info),
                button = DialogButton(
                    label = stringResource(R.string.ok),
                    onClick = {},
                ),
                onDismiss = { isInfoDialogVisible = false }
            )
        )
    }

    // Placed after the content and handed only onResume, so screen resume events reach the caller
    // through it.
    ScreenScaffold(
        onResume = onResume
    )
}

/**
 * Shows each item kind except LoadingItem, with no loading, scroll event or message, so neither
 * the overlay nor the dialog appears.
 */
@Composable
@ScreenPreview
private fun ProductCommentsScreenPreview() {
    val summary = RatingsSummaryItem(
        averageRating = 3.5,
        ratingSummaries = listOf(
            RatingData(5, 3, 0.6f),
            RatingData(4, 2, 0.5f),
            RatingData(3, 1, 0.2f),
            RatingData(2, 4, 0.7f),
            RatingData(1, 5, 0.8f),
        ),
        numberOfRatings = 21,
        commentsQuantity = 37,
        header = RatingHeader.AllComments,
        photos = emptyList(),
    )

    // A single photo with empty data, enough to lay out the photo strip.
    val photos = CommentPhotosItem(
        photos = listOf(
            CommentPhoto("")
        )
    )

    // The title uses a string resource, while the first filter title uses raw text wrapped with
    // toDeferrable; both are accepted as display text.
    val title = resource(R.string.product_comments)
    val items = listOf(
        ProductNameItem(
            text = "Szamszung S69",
        ),
        summary,
        photos,
        FiltersBarItem(
            listOf(
                Filter(
                    title = "Od najnowszych".toDeferrable(),
                    icon = XDResources.Icon.Sort24,
                    isSelected = false,
                    isClosable = false,
                ),
                Filter(
                    title = resource(R.string.label_filter),
                    icon = XDResources.Icon.Filter24,
                    isSelected = false,
                    isClosable = false,
                ),
            )
        ),
        CommentPreviewData.previewCommentItem(),
    )

    // Every callback is a no-op, so nothing in the preview responds to clicks.
    ProductCommentsScreen(
        ProductCommentsUiState(
            title = title,
            items = items,
            isLoading = false,
            scrollEvent = null,
            uiMessage = null,
        ),
        onToolbarNavigationIconClick = {},
        addComment = {},
        onRatingHeaderClick = {},
        onRatingsClick = {},
        onPhotoClick = {},
        onFilterClick = {},
        onFilterCloseIconClick = {},
        onCommentPhotoClick = {},
        onPhotoVerificationClick = {},
        onCommentExpandClick = {},
        onCommentVoteUpClick = {},
        onCommentVoteDownClick = {},
        onResponseExpandClick = {},
        onResponseVoteUpClick = {},
        onResponseVoteDownClick = {},
        clearFilters = {},
        clearUIMessage = {},
        loadMore = {},
        onCommandHandled = {},
        onResume = {}
    )
}
