package pl.velvirix.lib_ui_common.util

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/**
 * Hides the soft keyboard of an activity. Screens call it under the names hide, hideKeyboard and
 * hideSoftInput; all three do the same.
 */
object KeyboardHelper {

    fun hide(activity: Activity) {
        // The focused view owns the input connection; without one the window's decor view is used.
        val view: View = activity.currentFocus ?: activity.window.decorView
        activity.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(activity: Activity) = hide(activity)

    fun hideSoftInput(activity: Activity) = hide(activity)
}
