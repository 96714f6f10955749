/*
 * Screen size helpers that use the resources' display metrics when the value is positive, and
 * otherwise query the default display through the window manager.
 */
package pl.velvirix.ui.common.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

fun Context.getScreenHeight(): Int {
    val resourceHeight = resources.displayMetrics.heightPixels
    return if (resourceHeight > 0) {
        resourceHeight
    } else {
        // The fallback fills a new DisplayMetrics from the default display and reads the same
        // dimension from it.
        DisplayMetrics().also {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getMetrics(it)
        }.heightPixels
    }
}

fun Context.getScreenWidth(): Int {
    val resourceWidth = resources.displayMetrics.widthPixels
    return if (resourceWidth > 0) {
        resourceWidth
    } else {
        DisplayMetrics().also {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
                .getMetrics(it)
        }.widthPixels
    }
}
