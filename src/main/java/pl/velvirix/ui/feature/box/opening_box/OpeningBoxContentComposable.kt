/*
 * Picks what the opening-box screen shows from the content state: nothing at first, the box
 * details, the rotator WebView, or the promotion details. Height is read from intState but written
 * through setterState, so the caller decides whether these are one state. The WebView is created
 * elsewhere and only embedded here.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.box.ui.OpeningBoxUiState
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.box.opening_box.common.model.OpeningBoxContentState

@Composable
private fun OpeningBoxContentComposable(
    state: OpeningBoxUiState?,
    contentState: OpeningBoxContentState,
    onClose: () -> Unit,
    onBoxOpened: () -> Unit,
    onClick: (String) -> Unit,
    onDismiss: (UIMessage) -> Unit,
    onPromoAction: (String) -> Unit,
    intState: MutableIntState,
    setterState: MutableIntState,
    contentSizeState: MutableState<Dp?>,
    webViewState: MutableState<WebView?>,
) {
    when (contentState) {
        OpeningBoxContentState.InitialState -> {

        }

        OpeningBoxContentState.BoxDetails -> {
            OpeningBoxContentPublic(
                state = state,
                contentHeight = intState.intValue,
                onClose = onClose,
                onBoxOpened = onBoxOpened,
                setContentHeight = remember { {
                    value -> setterState.intValue = value
                }},
                contentSize = contentSizeState.value ?: 0.dp,
                onClick = onClick)
        }

        OpeningBoxContentState.RotatorWebView -> {
            val webView1 = webViewState.value
            // Until a WebView has been stored, this state shows nothing.
            if (webView1 != null) {
                // factory runs only when the AndroidView enters composition, so a WebView stored
                // later is not swapped in while this view stays.
                AndroidView(factory = { webView1 }, modifier = Modifier.fillMaxSize())
            }
        }

        OpeningBoxContentState.PromotionDetails -> {
            BoxOpenedContentPublic(
                state = state,
                onClose = onDismiss,
                onClick = onClick, onPromoAction = onPromoAction
            )
        }

        else -> {

        }
    }
}
