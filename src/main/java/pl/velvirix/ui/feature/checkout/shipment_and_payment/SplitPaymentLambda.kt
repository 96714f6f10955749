/*
 * Split payment is offered only when it is available and the recipient is a company. Any other
 * recipient type gets false.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_ui_common.checkout.common.RecipientType

private class SplitPaymentLambda {
    operator fun invoke(splitPaymentAvailable: Boolean, recipientType: RecipientType) =
        splitPaymentAvailable && recipientType == RecipientType.Company
}
