/*
 * Hides the soft keyboard when the user taps outside a set of views. The host passes touch events
 * to handleTouchEvent, which feeds a gesture detector built on first use; on a single tap-up it
 * tests the tap against each view in excludedViews and hides the keyboard only when none contains
 * it.
 */
package ui.gesture

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.extensions.hideSoftInputKeyboardIfNeeded
import app.extensions.isInsideHitRectOf

class SoftKeyboardFormHandler(private val activity: Activity) {
    private val gestureDetector: GestureDetectorCompat by lazy { createGestureDetector() }

    /**
     * With the default empty list, none() is true, so every single tap hides the keyboard.
     */
    var excludedViews: List<View> = emptyList()

    private fun createGestureDetector(): GestureDetectorCompat {
        return GestureDetectorCompat(
            activity,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    // A tap outside every excluded view dismisses the soft keyboard.
                    if (event.isOutsideAllViews()) activity.hideSoftInputKeyboardIfNeeded()

                    // handleTouchEvent ignores the detector's result.
                    return false
                }
            }
        )
    }

    private fun MotionEvent.isOutsideAllViews(): Boolean {
        return excludedViews.none { view -> isInsideHitRectOf(view) }
    }

    fun handleTouchEvent(event: MotionEvent?) {
        // Null events are dropped; the first non-null event creates the detector.
        event?.let { gestureDetector.onTouchEvent(it) }
    }
}
