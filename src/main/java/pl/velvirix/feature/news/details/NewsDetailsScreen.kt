package pl.velvirix.feature.news.details

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.web.WebEventClient
import app.web.WebEventHandler
import pl.velvirix.feature.news.R
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

/**
 * One news article or guide: its HTML in a WebView, sharing from the toolbar and the comments
 * button below. Links go to onWebEvent; downloads are opened outside the app through onOpenUrl.
 */
@Composable
internal fun NewsDetailsScreen(
    uiState: NewsDetailsUIState,
    onWebEvent: WebEventHandler,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onAddCommentClick: (NewsDetailsViewModel.NewsDetailsItem) -> Unit,
    onClearUiMessage: () -> Unit,
    onClearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val content = uiState.content

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BaseToolbar(
                title = uiState.toolbarTitle.resolve(context),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackClick),
                actions = listOf(ToolbarActionIcon.Share(onClick = onShareClick)),
            )
        },
        bottomBar = {
            if (content != null) {
                val item = content.newsDetailsItem
                FooterButton(
                    label = if (item.commentsSize > 0) {
                        "${stringResource(R.string.comments_comments)} (${item.commentsWithChildCommentsSize})"
                    } else {
                        stringResource(R.string.news_comments_add)
                    },
                    onClick = { onAddCommentClick(item) },
                    rootModifier = Modifier.fillMaxWidth(),
                    isLoadingState = uiState.loading,
                )
            }
        },
        containerColor = XDThemeValues.colors.background,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Previews cannot host a WebView.
            if (content != null && !LocalInspectionMode.current) {
                // Keyed on the content, so a new article builds a new WebView and a recomposition
                // does not load the same page again.
                key(content) {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { viewContext ->
                            WebView(viewContext).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                settings.defaultTextEncodingName = "UTF-8"
                                webViewClient = WebEventClient(onWebEvent)
                                setDownloadListener { url, _, _, _, _ -> onOpenUrl(url) }
                                // The article's own address is the base, so its relative links and
                                // images resolve against the website.
                                loadDataWithBaseURL(
                                    content.newsDetailsItem.newsWebUrl,
                                    content.htmlContent,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                    )
                }
            }
            LoadingBar(visible = uiState.loading)
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    onClearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { onClearUiMessage() }
            )
        }
    }

    when (val command = uiState.command) {
        NewsDetailsViewModel.NewsDetailsEvent.ShowCommentAlreadyAddedDialog -> Dialog(
            dialogData = DialogData(
                message = stringResource(R.string.news_comments_already_commented),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.ok),
                    onClick = onClearCommand
                ),
                onDismiss = onClearCommand
            )
        )

        is NewsDetailsViewModel.NewsDetailsEvent.OpenShareChooser -> LaunchedEffect(command) {
            context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, command.textToShare),
                    null
                )
            )
            onClearCommand()
        }

        null -> Unit
    }

    ComposableLifecycle(onResume = onResume)
}
