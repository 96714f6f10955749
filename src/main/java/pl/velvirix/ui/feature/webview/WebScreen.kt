/*
 * Hosts a WebView inside a Compose Scaffold with a toolbar, loading bar and snackbar, and drives
 * it entirely through the caller's state and callbacks. The WebView is built once in the
 * AndroidView factory and kept in Compose state. Its page events, URL decisions, downloads and
 * console output are forwarded out. Load commands from uiState are applied in a LaunchedEffect and
 * then cleared. On release the page state is written into a saveable Bundle and handed to
 * saveStateIfNotEmpty, and on dispose the script bridge is removed and the reference dropped.
 */
package pl.velvirix.ui.feature.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import app.web.DefaultPosterChromeClient
import app.web.WebEventClient
import app.web.WebEventHandler
import pl.velvirix.common.logs.toLogPriority
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import timber.log.Timber

/**
 * The bridge is registered and later removed under this one name, so both calls must keep using
 * the same constant.
 */
private const val javascriptInterfaceName = "Photo3DJavaScriptInterface"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebScreen(
    uiState: WebUIState,
    initParams: WebModelInitParams,
    onBack: () -> Unit,
    onOrbitvuViewerInitialized: () -> Unit,
    handleUri: (String) -> Boolean,
    onPageFinished: (String) -> Unit,
    onReceivedError: (String, WebResourceError) -> Unit,
    onDownload: (String) -> Unit,
    saveStateIfNotEmpty: (Bundle) -> Unit,
    clearUIMessage: () -> Unit,
    clearContentCommand: () -> Unit,
    onStart: () -> Unit
) {
    // saveState fills this Bundle when the view is released; rememberSaveable lets it outlive the
    // composition so the history can be restored.
    val state = rememberSaveable { Bundle() }
    // Shared by XDSnackbar and HandleMessage, so a message shown by one can be dismissed through
    // the other.
    val resourceToConsume = remember { SnackbarHostState() }
    // Null until the factory runs and again after dispose. Because it is state, the factory's
    // assignment restarts the LaunchedEffect keyed on it.
    var webView by remember { mutableStateOf<WebView?>(null) }

    // System back first walks the WebView's history, and only calls onBack when there is none or
    // no view exists. The toolbar back icon skips the history and calls onBack directly.
    BackHandler {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            onBack()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = uiState.toolbarTitle,
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = onBack
                )
            )
        },
        containerColor = XDThemeValues.colors.background,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Preview and inspection rendering cannot create a real WebView, so an empty
                // Spacer takes its place.
                if (LocalInspectionMode.current) {
                    Spacer(modifier = Modifier.fillMaxSize())
                } else {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )

                                settings.apply {
                                    javaScriptEnabled = true
                                    defaultTextEncodingName = "UTF-8"
                                    domStorageEnabled = true
                                }
                                // The bridge is added only for Photo3D params, so
                                // onOrbitvuViewerInitialized can fire only in that mode.
                                if (initParams is WebModelInitParams.Photo3D) {
                                    addJavascriptInterface(
                                        JavascriptBridge(
                                            onOrbitvuViewerInitialized = onOrbitvuViewerInitialized
                                        ),
                                        javascriptInterfaceName
                                    )
                                }
                                webViewClient = WebEventClient(
                                    object : WebEventHandler {
                                        override fun onPageFinished(view: WebView, url: String) {
                                            // The page title is reported rather than the url; a
                                            // page with no title reports an empty string.
                                            onPageFinished.invoke(view.title ?: "")
                                        }

                                        override fun onReceivedError(
                                            url: String,
                                            error: WebResourceError
                                        ) {
                                            onReceivedError.invoke(url, error)
                                        }

                                        override fun shouldOverrideUrl(uri: String): Boolean {
                                            // The caller's Boolean is passed back unchanged as
                                            // WebEventClient's override decision for this URL.
                                            return handleUri.invoke(uri)
                                        }
                                    }
                                )
                                webChromeClient = object : DefaultPosterChromeClient() {
                                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                                        Timber.log(
                                            consoleMessage.messageLevel().toLogPriority(),
                                            "WebView Message: ${consoleMessage.message()}"
                                        )
                                        // Returning true marks the console message as handled, so
                                        // it goes only to Timber, with its level mapped through
                                        // toLogPriority.
                                        return true
                                    }
                                }
                                // Only the URL is forwarded; the user agent, content disposition,
                                // MIME type and length are dropped.
                                setDownloadListener { url, _, _, _, _ ->
                                    onDownload(url)
                                }
                                webView = this
                            }
                        },
                        // Keep the page state so it can be restored later
                        onRelease = { webView ->
                            webView.saveState(state)
                            saveStateIfNotEmpty(state)
                        }
                    )
                }
            }
            LoadingBar(visible = uiState.loading)
            XDSnackbar(
                snackbarHostState = resourceToConsume,
                onDismiss = {
                    clearUIMessage()
                    resourceToConsume.currentSnackbarData?.dismiss()
                }
            )
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = resourceToConsume,
                onMessage = { clearUIMessage() }
            )

            LaunchedEffect(uiState.contentCommand, webView){
                // A command runs only once both the view and the command exist. If a command
                // arrives before the factory has run, assigning the view restarts this block and
                // the command is applied then.
                webView?.let {
                    uiState.contentCommand?.let { loadRequest ->
                        when (loadRequest) {
                            is WebViewModel.LoadRequest.LoadUrl -> it.loadUrl(loadRequest.url)
                            is WebViewModel.LoadRequest.LoadContent -> loadHtml(
                                webView = it,
                                content = loadRequest.content
                            )
                            is WebViewModel.LoadRequest.LoadSavedState -> it.restoreState(loadRequest.savedState)
                            is WebViewModel.LoadRequest.LoadPhoto3D -> loadHtml(
                                webView = it,
                                content = loadRequest.content
                            )
                        }
                        // Clearing happens only after a command was applied, so a recomposition
                        // with unchanged keys does not reload the same content.
                        clearContentCommand()
                    }
                }
            }
        }
    )

    // Forwards the lifecycle start event to the caller through the shared ComposableLifecycle
    // helper.
    ComposableLifecycle(onStart = onStart)

    // Keyed on Unit, so the dispose block runs once, when the screen leaves composition, not on
    // each recomposition.
    DisposableEffect(Unit) {
        onDispose {
            webView?.removeJavascriptInterface(javascriptInterfaceName)
            // Dropping the reference stops the BackHandler and the LaunchedEffect from touching a
            // view that is no longer shown.
            webView = null
        }
    }
}

/**
 * Loads an HTML string against a fixed https base URL, so relative links and origin-based script
 * checks resolve as if the page came from that site. It is used both for plain content and for
 * Photo3D content.
 */
private fun loadHtml(webView: WebView, content: String) {
    webView.loadDataWithBaseURL(
        "https://www.shop.example",
        content,
        "text/html; charset=utf-8",
        "UTF-8",
        ""
    )
}

/**
 * Preview with Url params and no command or message. Inspection mode shows the Spacer, so no
 * WebView or bridge is created.
 */
@MethodMarker
@Composable
private fun WebScreenPreview() {
    WebScreen(
        uiState = WebUIState("WebFragment", null, null, false),
        initParams = WebModelInitParams.Url(url = "url"),
        onBack = {},
        onOrbitvuViewerInitialized = {},
        handleUri = { false },
        onPageFinished = {},
        onReceivedError = { _, _ -> },
        onDownload = {},
        saveStateIfNotEmpty = {},
        clearUIMessage = {},
        clearContentCommand = {},
        onStart = {}
    )
}
