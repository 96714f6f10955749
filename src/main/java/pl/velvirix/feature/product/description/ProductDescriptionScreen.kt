/*
 * Shows a product description as HTML in an embedded WebView, with a toolbar, loading bar and
 * snackbar, all driven by the given UI state and callbacks. When uiState.command carries a
 * LoadWebViewData, it is copied into remembered local state and acknowledged. The AndroidView
 * update block then loads that HTML. Link taps inside the page go through handleWebUrl, and the
 * WebView keeps its current page only when that call yields a navigation command. The created
 * WebView is also remembered, so the back gesture can walk the page history before falling back to
 * onBack.
 */
package pl.velvirix.feature.product.description

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.runBlocking
import app.web.DefaultPosterChromeClient
import app.web.WebEventClient
import app.web.WebEventHandler
import pl.velvirix.feature.product.description.ProductDescriptionViewModel.ContentState
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ProductDescriptionScreen(
    uiState: ProductDescriptionUIState,
    onBack: () -> Unit,
    clearUIMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onToolbarNavigationIconClick: () -> Unit,
    handleWebUrl: suspend (String, Boolean) -> ResponseResult<Optional<NavigationCommand>>,
    onWebUrlHandled: (NavigationCommand?) -> Unit,
    onOpenUriError: (Throwable) -> Unit,
    onWebViewError: (String, WebResourceError) -> Unit,
    onResume: () -> Unit,
) {
    // One snackbar host is shared by XDSnackbar and HandleMessage, so a message queued by one is
    // shown and dismissed through the other.
    val releasableSource = remember { SnackbarHostState() }
    // Holds the last HTML payload. It stays null until a LoadWebViewData command arrives, and
    // while it is null the update block loads nothing.
    var descriptionState: ContentState.LoadWebViewData? by remember { mutableStateOf(null) }
    // Assigned from the factory. Before the view exists it is null, and back then goes straight to
    // onBack.
    var webViewState: WebView? by remember { mutableStateOf(null) }

    // Back steps through WebView history first. For example, after following one link inside the
    // page, the first back returns to the description and the second calls onBack.
    BackHandler {
        webViewState
            ?.takeIf { it.canGoBack() }
            ?.goBack()
            ?: onBack()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        AndroidView(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // JavaScript is enabled here, which is why the function suppresses the
                    // SetJavaScriptEnabled lint warning.
                    settings.javaScriptEnabled = true
                    webViewClient = WebEventClient(object : WebEventHandler {
                        // Blocks until the URL has been resolved into a navigation command
                        override fun shouldOverrideUrl(uri: String): Boolean = runBlocking {
                            // An exception from handleWebUrl, or from getOrThrow on a failed
                            // result, is reported to onOpenUriError and treated as no command.
                            val command = try {
                                handleWebUrl(uri, false).getOrThrow().toNullable()
                            } catch (e: Exception) {
                                onOpenUriError(e)
                                null
                            }
                            // Called on every tap, with null when nothing was resolved.
                            onWebUrlHandled(command)
                            // Returning true stops the WebView from loading the URL itself. For a
                            // None or failed result it returns false, and the WebView follows the
                            // link normally.
                            command != null
                        }

                        override fun onPageFinished(view: WebView, url: String) {
                        }

                        override fun onReceivedError(url: String, error: WebResourceError) {
                            // Load errors are forwarded together with the URL that failed.
                            onWebViewError(url, error)
                        }

                    })
                    webChromeClient = DefaultPosterChromeClient()
                    // Publishes the WebView into Compose state so BackHandler can reach it.
                    webViewState = this
                }
            },
            update = {
                descriptionState?.let { data ->
                    it.loadDataWithBaseURL(
                        data.baseUrl,
                        data.data,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            },
        )
        LoadingBar(visible = uiState.loading, modifier = Modifier
            .padding(paddingValues))
    }

    // On dismiss, the message is cleared from state before the visible snackbar is dismissed.
    XDSnackbar(
        snackbarHostState = releasableSource,
        onDismiss = {
            clearUIMessage()
            releasableSource.currentSnackbarData?.dismiss()
        }
    )

    pl.velvirix.lib_composables.HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = releasableSource,
        onMessage = { clearUIMessage() },
    )

    // Runs during composition. A LoadWebViewData is moved into descriptionState, which recomposes
    // and triggers the AndroidView update. Every non-null command, including ones this screen
    // ignores, is acknowledged through onCommandHandled.
    uiState.command?.let {
        if (it is ContentState.LoadWebViewData) {
            descriptionState = it
        }
        onCommandHandled()
    }

    ComposableLifecycle(onResume = onResume)
}

@Preview
@Composable
private fun ProductDescriptionScreenPreview() {
    // handleWebUrl returns None, so link taps in the preview are never intercepted, and a null
    // command means no HTML is loaded.
    ProductDescriptionScreen(
        uiState = ProductDescriptionUIState(
            toolbarTitle = "Opis produktu".toDeferrableString(),
            command = null,
            uiMessage = null,
            loading = false,
        ),
        onBack = {},
        clearUIMessage = {},
        onCommandHandled = {},
        onToolbarNavigationIconClick = {},
        handleWebUrl = { _, _ -> ResponseResult.Success(None) },
        onWebUrlHandled = {},
        onOpenUriError = {},
        onWebViewError = { _, _ -> },
        onResume = {},
    )
}
