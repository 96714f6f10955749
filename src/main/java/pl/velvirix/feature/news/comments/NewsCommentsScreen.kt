package pl.velvirix.feature.news.comments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.news.R
import pl.velvirix.feature.news.comments.composables.Comment
import pl.velvirix.feature.news.comments.composables.CommentItem
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.Navigation
import pl.velvirix.lib_ui_common.delegate.NavigationHeader
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

/**
 * The comments of one news article: the add-comment entry, then the comments with their replies.
 * Stateless apart from whether the already-commented dialog is still open.
 */
@Composable
internal fun NewsCommentsScreen(
    uiState: NewsCommentsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onNavigationItemClick: (NavigationItem) -> Unit,
    clearUIMessage: () -> Unit,
    onResumeCallback: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Only the dialog's own buttons close it; a new dialog command opens it again.
    var dialogDismissed by remember(uiState.command) { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BaseToolbar(
                title = uiState.toolbarTitle,
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            items(uiState.items) { item ->
                when (item) {
                    is NavigationHeaderItem -> NavigationHeader(item = item, modifier = Modifier.fillMaxWidth())
                    is NavigationItem -> Navigation(item, onNavigationItemClick, Modifier.fillMaxWidth())
                    is CommentItem -> Comment(item, Modifier.fillMaxWidth())
                }
            }
        }
        LoadingBar(uiState.loading, Modifier.padding(innerPadding))
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            }
        )
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() }
        )
    }

    if (uiState.command == NewsCommentsViewModel.DialogState.AlreadyCommented && !dialogDismissed) {
        Dialog(
            dialogData = DialogData(
                message = stringResource(R.string.news_comments_already_commented),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.ok),
                    onClick = { dialogDismissed = true }
                ),
                onDismiss = { dialogDismissed = true }
            )
        )
    }

    ComposableLifecycle(onResume = onResumeCallback)
}
