package pl.velvirix.lib_ui_common.extensions

import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Shows the view at once and fully opaque, cancelling a fade that is still running.
 */
fun View.show() {
    animate().cancel()
    alpha = 1f
    visibility = View.VISIBLE
}

/**
 * Fades the view out, makes it GONE when the fade ends and then calls [onHidden]. The returned
 * animator lets the caller cancel the fade.
 */
fun View.hideAnimated(onHidden: () -> Unit = {}): ViewPropertyAnimator {
    val animator = animate()
        .alpha(0f)
        .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
        .withEndAction {
            visibility = View.GONE
            onHidden()
        }
    animator.start()
    return animator
}
