/*
 * Runs one pending view-model command, then clears it. A fragment result is sent under a fixed key
 * and acknowledged. The rotator command creates the WebView once, keeps it in webViewState and
 * loads the URL. The callback command runs a JavaScript call in that WebView. A null command does
 * nothing and yields null.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import pl.velvirix.lib_common.orElseInvoke

private fun OpeningBoxCommandCoroutine(
    cmd: OpeningBoxViewModel.Command?,
    setFragmentResult: (String, OpeningBoxViewModel.Command.SetFragmentResult) -> Unit,
    onFragmentResultSet: () -> Unit,
    clearCommand: () -> Unit,
    darkMode: Boolean,
    webViewState: MutableState<WebView?>,
    context: Context,
    onPageFinished: (String) -> Unit,
    onReceivedError: (String) -> Unit,
    onLoadResource: (String) -> Unit,
    onPostMessage: (String, String) -> Unit
): Unit? = cmd?.run {
    if (this is OpeningBoxViewModel.Command.SetFragmentResult) {
        setFragmentResult(
            "openingBoxFragmentResult", this
        )
        onFragmentResultSet()
    } else if (this is OpeningBoxViewModel.Command.InitializeRotatorWebView) {
        // Example: with dark mode on, page.html becomes page.html?dark_mode=1.
        val url = if (darkMode) "$url?dark_mode=1" else url
        // Reuses the stored WebView, so later commands and the composable reach the same instance.
        val webView = webViewState.value.orElseInvoke {
            createWebView(
                context = context,
                bridgeName = bridgeName,
                onPageFinished = onPageFinished,
                onReceivedError = onReceivedError,
                onLoadResource = onLoadResource,
                onPostMessage = onPostMessage
            )
                .also { webViewState.value = it }
        }
        webView.loadUrl(url)
    } else if (this is OpeningBoxViewModel.Command.CallCallbackFn) {
        // quote turns message and id into JavaScript string literals; success goes in as it is.
        val js = "$callbackFn($success, ${JSONObject.quote("$message")}, ${JSONObject.quote("$callbackId")})"
        // If no WebView has been created yet, the call is skipped.
        webViewState.value?.evaluateJavascript(js, null)
    }
    // Runs for every non-null command, including unmatched kinds.
    clearCommand()
}
