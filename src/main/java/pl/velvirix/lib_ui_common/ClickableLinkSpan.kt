/*
 * Adapts a ClickableSpan to run a supplied callback on click, drawn in the text's own colour with
 * optional underline.
 */
package pl.velvirix.lib_ui_common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val underline: Boolean = true, private val callback: () -> Unit) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Copying the paint colour into linkColor keeps the link the same colour as the
        // surrounding text.
        ds.linkColor = ds.color
        ds.isUnderlineText = underline
    }
}
