/*
 * Models a payment section as a required main subsection and an optional extra one, each a header
 * plus a cell.
 */
package pl.velvirix.ui.feature.checkout.thank_you.composable

import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem

data class PaymentSectionItem(
    val mainSection: Subsection,
    val additionalPaymentSection: Subsection?
) {
    data class Subsection(
        val sectionHeaderItem: BasketSectionHeaderItem,
        val paymentCellItem: PaymentCellItem
    )
}
