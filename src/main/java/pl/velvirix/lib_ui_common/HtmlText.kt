/*
 * Renders HTML in Compose inside a classic TextView. The HTML becomes trimmed spans, URL spans are
 * rerouted to onLinkClick, and touches pass through ClickableSpanMovementMethod to onTouchEvent.
 */
package pl.velvirix.lib_ui_common

import android.text.SpannedString
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import pl.velvirix.lib_ui_common.util.HtmlUrlLinkHandler
import pl.velvirix.ui.util.html.HtmlFormatter

@Composable
fun HtmlText(
    html: String,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    configure: TextView.() -> Unit,
    onTouchEvent: (motionEvent: MotionEvent, hasLink: Boolean) -> Unit,
) {
    // The factory runs once for each view, so the movement method is set once. The update block
    // runs again on recomposition, rebuilding the text before configure is applied.
    AndroidView(
        modifier = modifier,
        factory = {
            TextView(it).apply {
                movementMethod = ClickableSpanMovementMethod(onTouchEvent)
            }
        },
        update = { textView ->
            textView.text = HtmlUrlLinkHandler.replaceUrlSpans(
                SpannedString.valueOf(HtmlFormatter.toSpanned(html).trim()),
            ) { onLinkClick(it) }
            textView.configure()
        },
    )
}
