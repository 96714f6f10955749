/*
 * Calls the view model's toggleConsents with false and serves as the retry action of the consent
 * error snackbar.
 */
package pl.velvirix.ui.feature.checkout.summary

internal object SelectAllResetAction {
    fun run(viewModel: SummaryViewModel) {
        viewModel.toggleConsents(false)
    }
}
