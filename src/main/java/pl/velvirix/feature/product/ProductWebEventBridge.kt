/*
 * Receives JSON messages from page JavaScript and matches their "type" field, ignoring case,
 * against ProductWebEvent names, passing any match to the callback; for example, {"type":"close"}
 * becomes Close.
 */
package pl.velvirix.feature.product

import android.webkit.JavascriptInterface
import org.json.JSONObject

internal class ProductWebEventBridge(
    private val onEventReceived: (ProductWebEvent) -> Unit
) {
    @JavascriptInterface
    fun postMessage(data: String?) {
        // Null data returns silently; a missing type becomes an empty string that matches no event
        // and is logged, while malformed JSON makes JSONObject throw.
        val rawEventType = data?.let {
            JSONObject(it).optString("type")
        } ?: return

        val recognizedEventType = ProductWebEvent.entries.firstOrNull {
            it.name.equals(rawEventType, ignoreCase = true)
        }

        if (recognizedEventType != null) {
            onEventReceived(recognizedEventType)
        } else {
            timber.log.Timber.d("Received unknown event type: $rawEventType")
        }
    }
}
