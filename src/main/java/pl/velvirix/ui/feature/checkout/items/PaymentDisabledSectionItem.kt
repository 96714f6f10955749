/*
 * Payment list entry drawn by PaymentDisabledSection, holding an expanded flag that defaults to
 * false.
 */
package pl.velvirix.ui.feature.checkout.items

internal data class PaymentDisabledSectionItem(val expanded: Boolean = false)
