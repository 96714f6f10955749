/*
 * Renders a product comments screen as a stateless Compose function: a scaffold with a back
 * toolbar, a lazy list that picks a composable for each element of uiState.items by its type, and
 * overlays for loading, snackbar messages and an info dialog. Every user action goes out through a
 * callback parameter, and the screen itself keeps only local UI state: scroll position, a
 * coroutine scope, the snackbar host and whether the dialog is shown. One-shot commands in
 * uiState.command are applied during composition by scrolling or opening the dialog, then
 * acknowledged through onCommandHandled. Scrolling toward the end of the list requests more items
 * through loadMore, and lifecycle resume events reach onResume.
 */
package pl.velvirix.feature.product.comments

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
import comments.CommentsPreviewData
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.comments.composables.AddComment
import pl.velvirix.feature.product.comments.composables.AddCommentItem
import pl.velvirix.feature.product.comments.composables.Comment
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.feature.product.comments.composables.CommentsPhotos
import pl.velvirix.feature.product.comments.composables.CommentsPhotosItem
import pl.velvirix.feature.product.comments.composables.CommentsPlaceholder
import pl.velvirix.feature.product.comments.composables.NoFilterResults
import pl.velvirix.feature.product.comments.composables.RatingsSummary
import pl.velvirix.feature.product.comments.composables.RatingsSummaryItem
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FiltersBar
import pl.velvirix.lib_composables.FiltersBarItem
import pl.velvirix.lib_composables.FiltersBarItem.Filter
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.ui.Composables
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.DialogData.ButtonData
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ComposePreview
import kotlinx.coroutines.launch

/**
 * Each event callback receives the item or response that raised it. Changes appear on screen only
 * when the caller passes a new uiState.
 */
@Composable
fun ProductCommentsScreen(
    uiState: ProductCommentsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    addComment: () -> Unit,
    onRatingHeaderClick: () -> Unit,
    onRatingsClick: () -> Unit,
    onPhotoClick: (CommentsPhotosItem.Photo) -> Unit,
    onFilterClick: (Filter) -> Unit,
    onFilterCloseIconClick: (Filter) -> Unit,
    onCommentPhotoClick: (CommentItem) -> Unit,
    onPhotoVerificationClick: () -> Unit,
    onCommentExpandClick: (CommentItem) -> Unit,
    onCommentVoteUpClick: (CommentItem) -> Unit,
    onCommentVoteDownClick: (CommentItem) -> Unit,
    onResponseExpandClick: (CommentItem.Response) -> Unit,
    onResponseVoteUpClick: (CommentItem.Response) -> Unit,
    onResponseVoteDownClick: (CommentItem.Response) -> Unit,
    clearFilters: () -> Unit,
    clearUIMessage: () -> Unit,
    loadMore: () -> Unit,
    onCommandHandled: () -> Unit,
    onResume: () -> Unit
) {
    val context = LocalContext.current
    // The remembered list state keeps the scroll position across recompositions. The LazyColumn,
    // the endless scroll listener and the ScrollToPosition command all share it.
    val listState = rememberLazyListState()
    // scrollToItem is a suspend function and cannot run directly in composition, so the command
    // handler launches it in this scope.
    val scope = rememberCoroutineScope()
    // Remembered once so that XDSnackbar and HandleMessage work on the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Set to true only by the ShowInfoDialog command and set back to false only by the dialog's
    // onDismiss.
    var dialogVisible by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BaseToolbar(
                title = uiState.toolbarTitle.resolve(context),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.screenBackground
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = 24.dp)
        ) {
            // The index is used only to leave out the trailing spacer after the last comment. No
            // keys are given, so items are identified by their position.
            itemsIndexed(uiState.items) { index, item ->
                when (item) {
                    is AddCommentItem -> {
                        // The spacer after each block sets the gap below it: 24dp after the
                        // add-comment entry, 4dp after the summary and photos, and 2dp after the
                        // filters and between comments.
                        AddComment(item, addComment, Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                        Composables.spacer(24.dp)
                    }

                    is RatingsSummaryItem -> {
                        RatingsSummary(item, Modifier.fillMaxWidth(), onRatingHeaderClick, onRatingsClick)
                        Composables.spacer(4.dp)
                    }

                    is CommentsPhotosItem -> {
                        CommentsPhotos(item, onPhotoClick, Modifier.fillMaxWidth())
                        Composables.spacer(4.dp)
                    }

                    is FiltersBarItem -> {
                        // The bar gets colors.background, while the list around it shows the
                        // scaffold's screenBackground.
                        FiltersBar(item, onFilterClick, onFilterCloseIconClick, Modifier.fillMaxWidth().background(XDThemeValues.colors.background))
                        Composables.spacer(2.dp)
                    }

                    is CommentItem -> {
                        Comment(
                            item,
                            onCommentPhotoClick,
                            onPhotoVerificationClick,
                            onCommentExpandClick,
                            onCommentVoteUpClick,
                            onCommentVoteDownClick,
                            onResponseExpandClick,
                            onResponseVoteUpClick,
                            onResponseVoteDownClick,
                            Modifier.fillMaxWidth()
                        )

                        // With five items, lastIndex is 4, so a comment at index 4 gets no spacer
                        // and only the list's bottom content padding follows it.
                        if (index < uiState.items.lastIndex) {
                            Composables.spacer(2.dp)
                        }
                    }

                    // Matched by equality rather than by type. It shows the no-results view, whose
                    // action calls clearFilters.
                    CommentsPlaceholder -> {
                        NoFilterResults(clearFilters, Modifier.fillMaxWidth())
                    }

                    else -> {}
                }
            }
        }

        // Drawn after the list in the same content block, so it appears over the list. It is inset
        // by paddingValues so it stays below the toolbar.
        LoadingBar(uiState.loading, Modifier.padding(paddingValues))

        // Dismissing clears the message in the caller's state and also closes the snackbar that is
        // showing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )

        // Shows uiMessage through the shared host, and its callback clears the message from the
        // state.
        HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }

        // Watches the shared list state and calls loadMore when the listener's end-of-list
        // condition is met.
        listState.EndlessScrollListener(onLoadMore = loadMore)
    }

    // Any pending command is reported as handled right after it has been dispatched
    uiState.command?.let { command ->
        if (command is ProductCommentsViewModel.ListScrollEvent.ScrollToPosition) {
            // command.position is an index into uiState.items. The scroll runs later in the
            // coroutine, so onCommandHandled below is called before the scroll finishes.
            scope.launch {
                listState.scrollToItem(command.position)
            }
        } else if (command == ProductCommentsViewModel.ListScrollEvent.ShowInfoDialog) {
            // Compared by equality, unlike ScrollToPosition, which is matched by type because it
            // carries a position.
            dialogVisible = true
        }
        // Called in the same composition pass for every command, including kinds handled by
        // neither branch.
        onCommandHandled()
    }

    if (dialogVisible) {
        // The button's onClick does nothing, so the dialog is hidden only through onDismiss
        // resetting dialogVisible.
        Dialog(
            DialogData(
                message = stringResource(R.string.product_comments_dialog_message),
                primaryButtonData = ButtonData(stringResource(R.string.product_comments_dialog_button), onClick = {}),
                onDismiss = { dialogVisible = false }
            )
        )
    }

    // Forwards the host lifecycle's resume event to the caller.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Builds a sample state with one item of each renderable kind except the placeholder, with no
 * loading, command or message, and no-op callbacks.
 */
@Composable
@ComposePreview
private fun ProductCommentsScreenPreview() {
    val ratings = listOf(
        RatingsSummaryItem.RatingData(5, 3, 0.6f),
        RatingsSummaryItem.RatingData(4, 2, 0.5f),
        RatingsSummaryItem.RatingData(3, 1, 0.2f),
        RatingsSummaryItem.RatingData(2, 4, 0.7f),
        RatingsSummaryItem.RatingData(1, 5, 0.8f)
    )
    // The photo has an empty source and the comment comes from shared preview data. The filters
    // show both a literal label and a resource label.
    val items = listOf(
        AddCommentItem("Szamszung S69"),
        RatingsSummaryItem(3.5, 21, 37, ratings, RatingsSummaryItem.RatingHeader.AllComments, emptyList()),
        CommentsPhotosItem(listOf(CommentsPhotosItem.Photo(""))),
        FiltersBarItem(listOf(Filter(deferrableString("Od najnowszych"), XDResources.Icon.Sort24, false, false), Filter(deferrableString(R.string.product_comments_filter), XDResources.Icon.Filter24, false, false))),
        CommentsPreviewData.comment,
    )

    ProductCommentsScreen(
        uiState = ProductCommentsUIState(
            toolbarTitle = deferrableString(R.string.product_comments_toolbar_title),
            items = items,
            loading = false,
            command = null,
            uiMessage = null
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
