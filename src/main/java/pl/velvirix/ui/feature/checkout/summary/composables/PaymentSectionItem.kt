/*
 * Groups a payment section's header, its split-payment notice flag and the payment options shown
 * under it.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.ui.feature.checkout.items.PaymentOption

data class PaymentSectionItem(
    val sectionHeaderItem: SectionHeaderItem,
    val showSplitPaymentNotice: Boolean,
    val paymentItems: List<PaymentOption>
)
