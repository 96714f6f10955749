/*
 * Handles the dismissal of a newsletter snackbar. When updateSubscription is set, it chains a
 * short follow-up snackbar that asks the user to check the given email. Otherwise it clears the
 * activity's snackbar reference.
 */
package pl.velvirix.ui

import com.google.android.material.snackbar.Snackbar
import pl.velvirix.R

class NewsletterSnackbarCallback(
    private val updateSubscription: Boolean,
    private val activity: MainActivity,
    private val email: String
) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar?, event: Int) {
        if (updateSubscription) {
            // Delegating to the activity property means that assigning this local variable stores
            // the new snackbar on the activity itself.
            var newsletterSnackbar by activity::newsletterSnackbar

            newsletterSnackbar =
                Snackbar.make(
                    activity.binding.snackbarContainer,
                    activity.getString(
                        R.string.label_check_email_for_newsletter_subscription,
                        email
                    ),
                    Snackbar.LENGTH_SHORT
                )

                    .apply {
                        // The follow-up snackbar clears the activity reference when it is
                        // dismissed, so no dismissed snackbar stays referenced.
                        addCallback(ClearSnackbarCallback(activity))
                    }.also {
                        it.show()
                    }
        } else {
            activity.newsletterSnackbar = null
        }
    }
}
