/*
 * Clears the activity's newsletterSnackbar reference once a snackbar is dismissed, for any
 * dismissal event.
 */
package pl.velvirix.ui

import com.google.android.material.snackbar.Snackbar

class ClearSnackbarCallback(private val activity: MainActivity) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        activity.newsletterSnackbar = null
    }
}
