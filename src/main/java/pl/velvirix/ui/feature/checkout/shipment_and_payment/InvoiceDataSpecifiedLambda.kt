/*
 * Decides whether invoice data counts as given for the chosen recipient type.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.InvoiceData
import pl.velvirix.lib_ui_common.checkout.common.RecipientType

private object InvoiceDataSpecifiedLambda {
    operator fun invoke(selectedRecipientType: RecipientType, invoiceData: InvoiceData?) =
        when (selectedRecipientType) {
            // A company needs both a resource key and a non-empty tax id, so a null or empty taxId
            // gives No. Every other recipient type gets Yes, even with null invoiceData.
            RecipientType.Company -> if (invoiceData?.resourceKey == null || invoiceData.taxId.isNullOrEmpty()) {
                ShipmentAndPaymentViewModel.ProceedRequirements.InvoiceDataSpecified.No
            } else {
                ShipmentAndPaymentViewModel.ProceedRequirements.InvoiceDataSpecified.Yes
            }
            else -> ShipmentAndPaymentViewModel.ProceedRequirements.InvoiceDataSpecified.Yes
        }
}
