/*
 * Callback for HTML touch events that ignores the event and its flag.
 */
package pl.velvirix.ui.feature.feature_description

import android.view.MotionEvent

internal object IgnoreTouchAction : (MotionEvent, Boolean) -> Unit {
    override fun invoke(p1: MotionEvent, p2: Boolean) {
        // no-op
    }
}
