/*
 * Draws a scrollable list of products awaiting evaluation under a toolbar with a back button and
 * an optional sort action, forwarding every gesture to the caller through callbacks. All input
 * arrives as one CommentsToEvaluateUIState. The screen itself owns only the snackbar host state
 * and the delete dialog's data. A ShowDeleteProductToEvaluateDialog command stores a product id
 * locally, which opens the dialog, and every command is then cleared through clearCommand.
 */
package pl.velvirix.feature.profile.my_comments.comments_to_evaluate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.evaluation.DeleteProductToEvaluateDialogData
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProduct
import pl.velvirix.feature.profile.my_comments.common.composables.CommentsToEvaluateCarouselProductItem
import pl.velvirix.feature.profile.my_comments.common.composables.DeleteProductToEvaluateDialog
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CommentsToEvaluateScreen(
  uiState: CommentsToEvaluateUIState,
  onToolbarNavigationIconClick: () -> Unit,
  onSortClick: () -> Unit,
  onProductImageClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
  onProductNameClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
  onMenuButtonClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
  onStarClick: (CommentsToEvaluateCarouselProductItem, Int) -> Unit,
  onReviewClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
  clearUIMessage: () -> Unit,
  onDeleteProductToEvaluateDialogPositiveButtonClick: (String) -> Unit,
  loadMore: () -> Unit,
  clearCommand: () -> Unit,
  onResume: () -> Unit,
) {
  // Remembered so it survives recomposition; it is shared by the snackbar host and by
  // HandleMessage below.
  val messageState = remember { SnackbarHostState() }
  // Null means no dialog is shown. The command effect sets it, and the dialog's dismiss callback
  // resets it to null.
  var deleteProductToEvaluateDialogData by remember { mutableStateOf<DeleteProductToEvaluateDialogData?>(null) }

  Scaffold(
    modifier = Modifier.semantics { isTraversalGroup = true },
    topBar = {
      TitledToolbarDefault(
        title = stringResource(id = R.string.comments_to_evaluate_toolbar_title),
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
        actions = if (uiState.showSortAction) listOf(ToolbarActionIcon.Sort(onSortClick)) else emptyList(),
        showDivider = true
      )
    },
    containerColor = XDThemeValues.color.background
  ) { padding ->
    val listState = rememberLazyListState()

    // The Scaffold padding keeps the list below the top bar. contentPadding adds 16dp at the sides
    // and 12dp at the top and bottom, and items sit 12dp apart.
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(padding),
      state = listState,
      contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      // No key is given, so each row is identified by its position in uiState.items.
      items(uiState.items) { item ->
        CommentsToEvaluateCarouselProduct(
          item = item,
          onProductImageClick = onProductImageClick,
          onProductNameClick = onProductNameClick,
          onMenuButtonClick = onMenuButtonClick,
          onStarClick = onStarClick,
          onReviewClick = onReviewClick
        )
      }
    }

    // It is drawn after the list in the same content slot, so it sits on top of the list while
    // uiState.loading is true.
    LoadingBar(
      visible = uiState.loading,
      modifier = Modifier.padding(padding)
    )

    // Dismissing first clears the message in state, then dismisses the snackbar currently shown,
    // if there is one.
    XDSnackbarHost(
      snackbarHostState = messageState,
      onDismiss = {
        clearUIMessage()
        messageState.currentSnackbarData?.dismiss()
      }
    )

    HandleMessage(uiState.uiMessage, messageState, { clearUIMessage() })

    // The positive button passes the stored productId to the caller. Dismissing sets the data to
    // null, which removes the dialog on the next recomposition.
    deleteProductToEvaluateDialogData?.let {
      DeleteProductToEvaluateDialog(
        onDeleteProductToEvaluateDialogPositiveButtonClick = {
          onDeleteProductToEvaluateDialogPositiveButtonClick(it.productId)
        },
        onDismiss = {
          deleteProductToEvaluateDialogData = null
        }
      )
    }

    // It uses the same listState as the LazyColumn, so scrolling that list is what triggers
    // loadMore.
    listState.EndlessScrollListener(onLoadMore = loadMore)
  }

  // Handle a pending command once, then let the view model drop it
  LaunchedEffect(uiState.command) {
    // The effect restarts whenever uiState.command changes, and a null command does nothing.
    uiState.command?.let { command ->
      if (command is CommentsToEvaluateViewModel.UiEvent.ShowDeleteProductToEvaluateDialog) {
        // For example, a command with productId "p1" becomes
        // DeleteProductToEvaluateDialogData("p1"), and the dialog appears.
        deleteProductToEvaluateDialogData = DeleteProductToEvaluateDialogData(command.productId)
      }

      // This runs for every non-null command, including types not handled above.
      clearCommand.invoke()
    }
  }
  ComposableLifecycle(onResume = onResume)
}

/**
 * The preview shows an empty list with the sort action visible, no loading and no message, and
 * every callback does nothing.
 */
@MethodMarker
@Composable
private fun CommentsToEvaluateScreenPreview() {
  CommentsToEvaluateScreen(
    uiState = CommentsToEvaluateUIState(
      items = listOf(),
      showSortAction = true,
      loading = false,
      uiMessage = null,
      command = null
    ),
    onToolbarNavigationIconClick = {},
    onSortClick = {},
    onProductImageClick = {},
    onProductNameClick = {},
    onMenuButtonClick = {},
    onStarClick = { _, _ -> },
    onReviewClick = {},
    clearUIMessage = {},
    onDeleteProductToEvaluateDialogPositiveButtonClick = {},
    loadMore = {},
    clearCommand = {},
    onResume = {}
  )
}
