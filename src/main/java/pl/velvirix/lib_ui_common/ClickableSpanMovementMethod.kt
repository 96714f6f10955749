package pl.velvirix.lib_ui_common

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import android.widget.TextView

/**
 * Allows detection for presence of link at touch position, passing this event to the underlying view if no
 * link is present and handling the touch event if link is present.
 *
 * The callback function is called after the link default action is executed, so that it's possible to react
 * accurately to state changes caused by link action.
 */
class ClickableSpanMovementMethod(private val onTouchEvent: (motionEvent: MotionEvent, hasLink: Boolean) -> Unit) :
    BaseMovementMethod() {

    override fun canSelectArbitrarily(): Boolean = false

    /**
     * Start without a selection so no leftover link highlight is drawn.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        val x = event.x.toInt()
        val y = event.y.toInt()

        // The touch point is moved into layout coordinates: padding removed here, scroll offset
        // added below.
        val leftPadding = x - widget.totalPaddingLeft
        val rightPadding = y - widget.totalPaddingTop

        val scrollX = leftPadding + widget.scrollX
        val scrollY = rightPadding + widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(scrollY)
        // This gives the nearest character offset, so touches past a line's end still resolve to a
        // character.
        val offset = layout.getOffsetForHorizontal(line, scrollX.toFloat())

        // An empty range at the offset finds the spans covering that character; only the first is
        // used when several overlap.
        val link = buffer.getSpans(offset, offset, ClickableSpan::class.java)
        val hasLink = link.isNotEmpty()

        // Moves and cancels are reported but never consumed, so the parent keeps handling
        // gestures.
        if (action != ACTION_DOWN && action != ACTION_UP) {
            onTouchEvent.invoke(event, hasLink)
            return false
        }

        if (hasLink) {
            // The click fires only on UP; DOWN just highlights the span through the selection.
            if (action == ACTION_UP) {
                link[0].onClick(widget)
            } else {
                Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
            }

            onTouchEvent.invoke(event, true)

            return true // Link present -> consume touch
        }

        // This clears a highlight left by an earlier DOWN on a link.
        Selection.removeSelection(buffer)
        onTouchEvent.invoke(event, false)

        return false // Link not present -> pass touch to underlying view
    }
}
