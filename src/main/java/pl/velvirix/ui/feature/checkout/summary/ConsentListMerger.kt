/*
 * Finds the required basket consents whose codes are not among the accepted ones, stores them in
 * the view model's selectedConsents, and reports whether none are missing.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.lib_service.model.Consent

internal object ConsentListMerger {
    fun mergeConsents(
        viewModel: SummaryViewModel,
        basketConsents: List<Consent>,
        acceptedBasketConsents: List<String>
    ): Boolean {
        val requiredConsentCodes = basketConsents
            .filter { it.required }
            .map { it.code }

        // Required consents that have not been accepted yet
        val missingConsentCodes = requiredConsentCodes - acceptedBasketConsents.toSet()
        viewModel.selectedConsents.value = missingConsentCodes
        // Example: if A and C are required and only A is accepted, selectedConsents becomes [C]
        // and the result is false; if no consent is required, the result is true.
        return missingConsentCodes.isEmpty()
    }
}
