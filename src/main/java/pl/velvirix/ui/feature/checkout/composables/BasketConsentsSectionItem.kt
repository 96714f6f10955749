/*
 * Pairs a consents section's checkbox list with a notice-visibility flag.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_composables.CheckboxItem

data class BasketConsentsSectionItem(
    val checkboxItems: List<CheckboxItem>,
    val showTpayNotice: Boolean,
)
