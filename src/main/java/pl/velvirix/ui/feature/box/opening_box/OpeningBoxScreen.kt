package pl.velvirix.ui.feature.box.opening_box

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.box.ui.ButtonState
import app.box.ui.OpeningBoxUIState
import kotlinx.coroutines.delay
import pl.velvirix.R
import pl.velvirix.lib_analytics.model.AnalyticsScreen
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.feature.box.common.BoxPromotion
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

/**
 * Opening one box: its requirements and the button the view model offers (open, select another
 * box, log in, sign up...), then the rotator web page that draws the prize, then the drawn
 * promotion. The rotator talks to the view model through the three JavaScript bridges; the view
 * model's commands start the rotator, answer its callbacks and hand the result to the box
 * dashboard.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OpeningBoxScreen(
    uiState: OpeningBoxUIState,
    screenTrackingInfo: AnalyticsScreen,
    onNavigateBack: () -> Unit,
    onBoxAnimationStart: () -> Unit,
    onBoxAnimationFinished: () -> Unit,
    onBoxOpenedButtonClick: (ButtonState) -> Unit,
    onBoxOpenedPromotionButtonClick: (PromotionData) -> Unit,
    onBoxOpenedContentPromotionSeen: (PromotionData) -> Unit,
    onToolbarNavigationButtonClick: () -> Unit,
    clearUiMessageCommand: () -> Unit,
    onSetFragmentResult: (String, Any) -> Unit,
    onFragmentResultSet: () -> Unit,
    getExternalAuth: (String?) -> Unit,
    postMessage: (String?) -> Unit,
    handleExternalError: (String?) -> Unit,
    onWebViewError: (String, WebResourceError) -> Unit,
    clearCommand: () -> Unit,
    onInternalScreenChanged: (OpeningBoxUIState, AnalyticsScreen) -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    var rotator by remember { mutableStateOf<OpeningBoxViewModel.Command.InitializeRotatorWebView?>(null) }
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(JavascriptBridge { postMessage(it) }, "rotatorBridge")
            addJavascriptInterface(ExternalAuthBridge { getExternalAuth(it) }, "externalAuthBridge")
            addJavascriptInterface(ExternalErrorBridge { handleExternalError(it) }, "externalErrorBridge")
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    onWebViewError(request.url.toString(), error)
                }
            }
        }
    }

    LaunchedEffect(uiState.contentState) {
        onInternalScreenChanged(uiState, screenTrackingInfo)
    }

    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            is OpeningBoxViewModel.Command.SetFragmentResult -> {
                onSetFragmentResult(OpeningBoxFragment.resultKey, command)
                onFragmentResultSet()
            }
            is OpeningBoxViewModel.Command.InitializeRotatorWebView -> {
                rotator = command
                webView.loadUrl(command.url)
            }
            is OpeningBoxViewModel.Command.CallCallbackFn -> webView.evaluateJavascript(
                "${command.callbackName}(${command.success}, '${command.token}', '${command.apiKey}')",
                null,
            )
            null -> return@LaunchedEffect
        }
        clearCommand()
    }

    // The box shakes while the rotator draws; the view model hears when that starts and ends.
    LaunchedEffect(uiState.animateBox) {
        if (uiState.animateBox) {
            onBoxAnimationStart()
            delay(BOX_ANIMATION_MILLIS)
            onBoxAnimationFinished()
        }
    }

    Scaffold(
        topBar = {
            TitledToolbar(
                title = uiState.boxDescription?.name.orEmpty(),
                navigationIcon = if (uiState.backActionEnabled) {
                    ToolbarNavigationIcon.Back(onClick = onToolbarNavigationButtonClick)
                } else {
                    ToolbarNavigationIcon.Exit(onClick = onNavigateBack)
                },
            )
        },
        containerColor = XDTheme.colors.background,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            LoadingBar(uiState.loading || uiState.showRotatorLoader)
            when (uiState.contentState) {
                OpeningBoxContentState.RotatorWebView -> if (rotator != null) {
                    AndroidView(factory = { webView }, modifier = Modifier.fillMaxWidth().weight(1f))
                }
                OpeningBoxContentState.PromotionDetails -> uiState.activePromotionData?.let { promotion ->
                    LaunchedEffect(promotion.tag) { onBoxOpenedContentPromotionSeen(promotion) }
                    Column(Modifier.padding(16.dp).weight(1f)) {
                        BoxPromotion(
                            boxPromotionVariant = promotion.boxPromotionVariant,
                            imageUrl = promotion.photoUrl,
                            name = promotion.name,
                            boxPromotionGain = promotion.regularPriceData,
                            minPrice = promotion.minPriceData,
                            price = promotion.price,
                            promotionEndDate = promotion.endDate,
                            onClick = { onBoxOpenedPromotionButtonClick(promotion) },
                            status = promotion.status,
                            rating = promotion.rating,
                            ratingCount = promotion.ratingCount,
                        )
                    }
                }
                OpeningBoxContentState.InitialState, OpeningBoxContentState.BoxDetails ->
                    uiState.boxDescription?.let { description ->
                        BoxDescription(
                            boxName = description.name,
                            boxDescription = description.description,
                            boxRequirements = description.requirements,
                            isLoading = uiState.loading,
                            modifier = Modifier.padding(16.dp).weight(1f),
                        )
                    }
            }
            uiState.buttonState?.let { button ->
                XDButton(
                    text = button.label.resolve(context),
                    onClick = { onBoxOpenedButtonClick(button) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag(button.testTag ?: "box_button"),
                    variant = if (button.isSecondary) XDButton.Variant.Secondary else XDButton.Variant.Primary,
                    isLoading = button.loading,
                )
            }
        }
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.padding(padding),
            onDismiss = {
                clearUiMessageCommand()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        HandleMessage(
            message = uiState.message,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUiMessageCommand() },
        )
    }

    ComposableLifecycle(onResume = onResume)
}

private const val BOX_ANIMATION_MILLIS = 1_500L
