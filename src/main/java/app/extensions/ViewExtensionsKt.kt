/*
 * Switches a view between VISIBLE and GONE. isVisible sets visibility instead of reading it.
 */
package app.extensions

import android.view.View

internal fun View.setGone() {
    visibility = View.GONE
}

internal fun View.setVisible() {
    visibility = View.VISIBLE
}

internal fun View.isVisible(visibility: Boolean) {
    if (visibility) { setVisible() } else { setGone() }
}
