/*
 * Forwards a basket consent code and its accepted flag unchanged to the view model's
 * handleBasketConsent.
 */
package pl.velvirix.ui.feature.checkout.summary

internal object BasketConsentSaveAction {
    fun run(
        viewModel: SummaryViewModel,
        consentCode: String,
        accepted: Boolean
    ) {
        viewModel.handleBasketConsent(consentCode, accepted)
    }
}
