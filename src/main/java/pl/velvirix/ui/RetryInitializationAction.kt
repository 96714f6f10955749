/*
 * Re-runs app initialization through the view model, passing the activity's cold-start flag.
 */
package pl.velvirix.ui

class RetryInitializationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.mainViewModel.initializeAppIfNeeded(activity.isColdStart)
    }
}
