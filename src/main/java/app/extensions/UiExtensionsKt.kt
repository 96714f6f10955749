/*
 * UI helpers for activities: hiding the keyboard, hit-testing a touch against a view, and showing
 * a non-cancelable error alert whose text comes from an MCWErrorStatus.
 */
package app.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.masterpass.R
import errors.errorStatusResId
import errors.isSessionExpiredErrorStatus
import errors.resetPasswordErrorStatusResId
import pl.weldarex.masterpass.error.MCWErrorStatus

internal fun Activity.hideSoftInputKeyboardIfNeeded() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0
    )
}

internal fun MotionEvent.isInsideHitRectOf(view: View): Boolean {
    // Compares the event's x and y, truncated to Int, with the view's global visible rect.
    return Rect().also { view.getGlobalVisibleRect(it) }.contains(x.toInt(), y.toInt())
}

fun showAlert(context: Context, message: String) {
    AlertDialog.Builder(context).apply {
        setCancelable(false)
        setTitle(context.getString(R.string.error_common))
        setMessage(message)
        val okMessage = context.getString(R.string.ok)
        setPositiveButton(okMessage, DismissClickListener)
    }.show()
}

fun Activity.showErrorDialog(errorStatus: MCWErrorStatus) {
    val errorMessage = getString(errorStatus.errorStatusResId())
    // The message is resolved even for session-expired statuses, but no alert is shown for them.
    if (!errorStatus.isSessionExpiredErrorStatus()) showAlert(this, errorMessage)
}

fun Activity.showResetPasswordErrorDialog(errorStatus: MCWErrorStatus) {
    val errorMessage = getString(errorStatus.resetPasswordErrorStatusResId())
    if (!errorStatus.isSessionExpiredErrorStatus()) showAlert(this, errorMessage)
}
