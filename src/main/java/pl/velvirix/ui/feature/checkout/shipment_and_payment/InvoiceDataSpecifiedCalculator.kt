/*
 * Decides whether invoice data counts as specified for proceeding, from the recipient type,
 * invoice eligibility and the current invoice.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.InvoiceData
import pl.velvirix.lib_ui_common.checkout.common.RecipientType
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentViewModel.ProceedRequirements.InvoiceDataSpecified

private object InvoiceDataSpecifiedCalculator : Function3<RecipientType, Boolean, InvoiceData?, InvoiceDataSpecified> {

    override fun invoke(selectedRecipientType: RecipientType, canHaveInvoice: Boolean, currentInvoice: InvoiceData?): InvoiceDataSpecified =
        if (selectedRecipientType == RecipientType.PrivateConsumer) {
            if (canHaveInvoice) {
                // An eligible private consumer needs an invoice with a resource key; an invoice
                // without one still gives No.
                if (currentInvoice?.resourceKey != null) {
                    InvoiceDataSpecified.Yes
                } else {
                    InvoiceDataSpecified.No
                }
            } else {
                // An ineligible private consumer who already has an invoice is told to remove it;
                // having none counts as Yes.
                currentInvoice?.let { InvoiceDataSpecified.YesButRemoveBecauseNotNeeded } ?: InvoiceDataSpecified.Yes
            }
        } else {
            // Other recipient types are always Yes.
            InvoiceDataSpecified.Yes
        }
}
