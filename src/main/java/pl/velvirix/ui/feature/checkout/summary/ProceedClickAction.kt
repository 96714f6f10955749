/*
 * Forwards a proceed click to the view model's onProceedClick and adds no logic of its own.
 */
package pl.velvirix.ui.feature.checkout.summary

internal object ProceedClickAction {
    fun run(viewModel: SummaryViewModel) {
        viewModel.onProceedClick()
    }
}
