/*
 * Renders the screen listing the user's product comments as a stateless composable that draws
 * everything from a MyCommentsUiState and reports each user action through the callbacks it is
 * given. The list items are matched by runtime type, so each kind of row picks its own composable,
 * and a scroll listener on the shared list state asks for more evaluated products. A one-shot
 * command in the state is turned into local dialog state inside a LaunchedEffect and then handed
 * back through clearCommand. The loading bar, snackbar, message handling and dialogs are drawn
 * over the list inside the Scaffold content.
 */
package pl.velvirix.feature.profile.my_comments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.evaluation.DeleteProductToEvaluateDialogData

import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.my_comments.MyCommentsViewModel.DialogState
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarousel
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselItem
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.feature.profile.my_comments.common.composables.DeleteProductToEvaluateDialog
import pl.velvirix.feature.profile.my_comments.common.composables.EvaluatedProductComment
import pl.velvirix.feature.profile.my_comments.common.composables.EvaluatedProductCommentItem
import pl.velvirix.feature.profile.my_comments.common.composables.MyCommentsHeader
import pl.velvirix.feature.profile.my_comments.common.composables.MyCommentsHeaderItem
import pl.velvirix.feature.profile.my_comments.common.composables.NoProductsToEvaluate
import pl.velvirix.feature.profile.my_comments.common.composables.NoProductsToEvaluateItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.XDEmpty
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.common.MethodMarker

/**
 * Holds no business state of its own: only the snackbar host, the two dialog flags and the list
 * scroll position live here, and all of these are held with remember so they survive
 * recomposition.
 */
@Composable
internal fun MyCommentsScreen(
    uiState: MyCommentsUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onNoCommentsInfoClick: () -> Unit,
    onActionClick: (MyCommentsHeaderItem) -> Unit,
    onCommentToEvaluateProductImageClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onCommentToEvaluateProductNameClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onCommentToEvaluateMenuButtonClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onCommentToEvaluateStarClick: (CommentsToEvaluateCarouselProductItem, Int) -> Unit,
    onCommentToEvaluateReviewClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onEvaluatedCommentProductImageClick: (EvaluatedProductCommentItem) -> Unit,
    onEvaluatedCommentProductNameClick: (EvaluatedProductCommentItem) -> Unit,
    onEvaluatedCommentMenuButtonClick: (EvaluatedProductCommentItem) -> Unit,
    onEvaluatedCommentPhotoClick: (EvaluatedProductCommentItem) -> Unit,
    onEvaluatedCommentPhotoInVerificationClick: (EvaluatedProductCommentItem) -> Unit,
    onNoProductsToEvaluateButtonClick: () -> Unit,
    onEmptyButtonClick: (XDEmptyItem) -> Unit,
    clearUiMessage: () -> Unit,
    onDeleteProductToEvaluateDialogPositiveButtonClick: (String) -> Unit,
    loadMoreEvaluatedProducts: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // Shared by XDSnackbar and HandleMessage, so a message shown by one is the snackbar that the
    // other dismisses.
    val snackbarHostState = remember { SnackbarHostState() }
    // Set to true only by the ShowPhotoInVerificationDialog command in the effect below, and set
    // back to false only by the dialog's onDismiss.
    var dialogVisible by remember { mutableStateOf(false) }
    // Whether the delete dialog is shown follows from this value: non-null shows it, and it also
    // carries the product id that the positive button passes on. Dismissing the dialog resets it
    // to null.
    var selectedProduct: DeleteProductToEvaluateDialogData? by remember {
        mutableStateOf<DeleteProductToEvaluateDialogData?>(null)
    }
    // The same state object is given to the LazyColumn and to EndlessScrollListener, so the
    // listener reads the real scroll position of this list.
    val listState = rememberLazyListState()

    // The list, loading bar, snackbar and dialogs all go in the content slot, which receives the
    // toolbar's padding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.my_comments_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                actions = if (uiState.noComments) {
                    // The info action is offered only when the state reports no comments; in every
                    // other case the toolbar has no actions.
                    listOf(ToolbarActionIcon.Info(onNoCommentsInfoClick))
                } else {
                    emptyList()
                },
                showDivider = true,
            )
        },
        containerColor = XDThemeValues.color.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues),
                state = listState,
            ) {
                // Rows appear in the order of uiState.items, and each row picks its composable by
                // the item's runtime type.
                items(uiState.items) { item ->
                    when (item) {
                        is MyCommentsHeaderItem -> {
                            // The header's click carries no data, so the lambda hands the header
                            // item itself back to the caller.
                            MyCommentsHeader(
                                item = item,
                                onActionClick = { onActionClick(item) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                        is CommentsToEvaluateCarouselItem -> {
                            // Unlike the other rows, these callbacks are passed through unwrapped,
                            // because the carousel itself supplies the tapped
                            // CommentsToEvaluateCarouselProductItem, and for stars the chosen Int
                            // as well.
                            CommentsToEvaluateCarousel(
                                item = item,
                                onProductImageClick = onCommentToEvaluateProductImageClick,
                                onProductNameClick = onCommentToEvaluateProductNameClick,
                                onMenuButtonClick = onCommentToEvaluateMenuButtonClick,
                                onStarClick = onCommentToEvaluateStarClick,
                                onReviewClick = onCommentToEvaluateReviewClick,
                            )
                        }

                        is EvaluatedProductCommentItem -> {
                            // Each callback is wrapped in a lambda that captures this row's item,
                            // so the caller learns which evaluated comment was tapped.
                            EvaluatedProductComment(
                                item = item,
                                onProductImageClick = { onEvaluatedCommentProductImageClick(item) },
                                onProductNameClick = { onEvaluatedCommentProductNameClick(item) },
                                onMenuButtonClick = { onEvaluatedCommentMenuButtonClick(item) },
                                onCommentPhotoClick = { onEvaluatedCommentPhotoClick(item) },
                                onCommentPhotoInVerificationClick = {
                                    onEvaluatedCommentPhotoInVerificationClick(item)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                            )
                            // Places a 12dp gap after every evaluated comment, so consecutive
                            // comment rows are spaced apart.
                            VerticalSpacer(12.dp)
                        }

                        is NoProductsToEvaluateItem -> {
                            // Shows the placeholder for an empty to-evaluate section. Its button
                            // is not tied to the item, so the callback is passed straight through.
                            NoProductsToEvaluate(
                                onNoProductsToEvaluateButtonClick = onNoProductsToEvaluateButtonClick,
                            )
                            // Leaves an 8dp gap below the placeholder, before the next row.
                            VerticalSpacer(8.dp)
                        }

                        is XDEmptyItem -> {
                            // The empty-state click sends back the XDEmptyItem, so the caller can
                            // tell which empty state was tapped.
                            XDEmpty(
                                item = item,
                                onClick = { onEmptyButtonClick(item) },
                            )
                        }
                    }
                }
            }
            LoadingBar(uiState.loading)
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { clearUiMessage() },
            )
            if (dialogVisible) {
                // Its only way out is onDismiss, which clears the local flag.
                PhotoInVerificationDialog(
                    onDismiss = { dialogVisible = false },
                )
            }
            selectedProduct?.let {
                // The id comes from the captured selectedProduct. For example, a command holding
                // productId "A" makes the positive button call the callback with "A".
                DeleteProductToEvaluateDialog(
                    onDeleteProductToEvaluateDialogPositiveButtonClick = {
                        onDeleteProductToEvaluateDialogPositiveButtonClick(it.productId)
                    },
                    onDismiss = { selectedProduct = null },
                )
            }
            listState.EndlessScrollListener(
                onLoadMore = { loadMoreEvaluatedProducts() }
            )
        }
    )

    // Keyed on the command, so the effect runs again each time a different command arrives, and a
    // null command does nothing. It first turns the command into local dialog state, then calls
    // clearCommand to hand the handled command back. That call comes after the state change, so
    // the dialog is already requested when the command is given back.
    LaunchedEffect(uiState.command) {
        uiState.command?.let {
            when (it) {
                is DialogState.ShowDeleteProductToEvaluateDialog -> {
                    // Wraps only the product id, which is all the delete dialog later needs.
                    selectedProduct = DeleteProductToEvaluateDialogData(it.productId)
                }

                // This branch is an object case, so it is matched by equality rather than with is.
                DialogState.ShowPhotoInVerificationDialog -> {
                    dialogVisible = true
                }
            }
            // Called for every non-null command, whichever branch ran.
            clearCommand()
        }
    }

    // Forwards the resume lifecycle event to the caller, for example to refresh data when the user
    // returns to the screen.
    ComposableLifecycle(
        onResume = onResume
    )
}

/**
 * Preview with an empty, idle state: no items, no loading, no message and noComments false. Only
 * the toolbar, without the info action, has visible content.
 */
@MethodMarker
@Suppress("UnusedPrivateMember")
@Composable
private fun MyCommentsScreenPreview() {
    // Every callback is a no-op, so interacting with the preview changes nothing.
    MyCommentsScreen(
        uiState = MyCommentsUiState(
            command = null,
            loading = false,
            items = emptyList(),
            uiMessage = null,
            noComments = false,
        ),
        onToolbarNavigationIconClick = {},
        onNoCommentsInfoClick = {},
        onActionClick = {},
        onCommentToEvaluateProductImageClick = {},
        onCommentToEvaluateProductNameClick = {},
        onCommentToEvaluateMenuButtonClick = {},
        onCommentToEvaluateStarClick = { _, _ -> },
        onCommentToEvaluateReviewClick = {},
        onEvaluatedCommentProductImageClick = {},
        onEvaluatedCommentProductNameClick = {},
        onEvaluatedCommentMenuButtonClick = {},
        onEvaluatedCommentPhotoClick = {},
        onEvaluatedCommentPhotoInVerificationClick = {},
        onNoProductsToEvaluateButtonClick = {},
        onEmptyButtonClick = {},
        clearUiMessage = {},
        onDeleteProductToEvaluateDialogPositiveButtonClick = {},
        loadMoreEvaluatedProducts = {},
        clearCommand = {},
        onResume = {},
    )
}

/**
 * A single-button dialog whose message and button text come from string resources. Closing it is
 * reported only through onDismiss.
 */
@Composable
private fun PhotoInVerificationDialog(
    onDismiss: () -> Unit,
) {
    Dialog(
        dialogData = DialogData(
            message = stringResource(R.string.photo_in_verification_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.photo_in_verification_dialog_button),
                onClick = {},
            ),
            onDismiss = onDismiss,
        ),
    )
}

/**
 * Shows the photo-in-verification dialog alone, with a no-op dismiss.
 */
@MethodMarker
@Suppress("UnusedPrivateMember")
@Composable
private fun PhotoInVerificationDialogPreview() {
    PhotoInVerificationDialog(
        onDismiss = {},
    )
}
