/*
 * A touch callback that ignores every event, whether or not it came from web content.
 */
package pl.velvirix.ui.feature.products.filter.description

import android.view.MotionEvent

internal object NoOpTouchListener : (MotionEvent, Boolean) -> Unit {
    override fun invoke(event: MotionEvent, fromWeb: Boolean) {}
}
