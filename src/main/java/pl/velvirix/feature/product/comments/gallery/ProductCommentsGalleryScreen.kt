package pl.velvirix.feature.product.comments.gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pl.velvirix.feature.product.comments.composables.Comment
import pl.velvirix.feature.product.comments.composables.CommentItem
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.GalleryPhoto
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

/**
 * The photos of a product's reviews, one page each, with the review of the shown photo under them.
 * A tap on a photo hides or shows the toolbar and the review; the page settled on is reported.
 */
@Composable
internal fun ProductCommentsGalleryScreen(
    uiState: ProductCommentsGalleryUIState,
    onExpandClick: (CommentItem) -> Unit,
    onUpClick: (CommentItem) -> Unit,
    onDownClick: (CommentItem) -> Unit,
    onTogglePhotoOverlayVisibility: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onClearUiMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onSnapPositionChange: (Int) -> Unit,
    onResume: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    var overlayVisible by remember { mutableStateOf(true) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(XDThemeValues.color.background)
    ) {
        if (uiState.photoItems.isNotEmpty()) {
            val pagerState = rememberPagerState(initialPage = uiState.initialPhotoIndex) { uiState.photoItems.size }
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.settledPage }.collect { onSnapPositionChange(it) }
            }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                GalleryPhoto(
                    modifier = Modifier.fillMaxSize(),
                    item = uiState.photoItems[page],
                    onPhotoClicked = { onTogglePhotoOverlayVisibility() },
                    onZoom = {},
                )
            }
        }
        AnimatedVisibility(visible = overlayVisible, modifier = Modifier.align(Alignment.TopCenter)) {
            BaseToolbar(
                modifier = Modifier.fillMaxWidth(),
                title = uiState.toolbarTitle.resolveComposable(),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onCloseButtonClick),
            )
        }
        uiState.commentItem?.let { comment ->
            AnimatedVisibility(visible = overlayVisible, modifier = Modifier.align(Alignment.BottomCenter)) {
                Comment(
                    item = comment,
                    onPhotoClick = {},
                    onPhotoVerificationNoticeClick = {},
                    onExpandClick = { onExpandClick(it.copy(expanded = !it.expanded)) },
                    onVoteUpClick = onUpClick,
                    onVoteDownClick = onDownClick,
                    onResponseExpandClick = {},
                    onResponseVoteUpClick = {},
                    onResponseVoteDownClick = {},
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        AnimatedVisibility(
            visible = uiState.loading,
            modifier = Modifier.align(Alignment.Center),
            content = ProductCommentsGalleryComposables.animatedBoxComposable,
        )
        XDSnackbar(snackbarHostState = snackbarHostState, onDismiss = onClearUiMessage)
        HandleMessage(uiState.uiMessage, snackbarHostState) { onClearUiMessage() }
    }
    uiState.command?.let { command ->
        if (command is ProductCommentsGalleryViewModel.Action.TogglePhotoOverlayVisibility) {
            overlayVisible = command.visible
        }
        onCommandHandled()
    }
    ComposableLifecycle(onResume = onResume)
}
