/*
 * Returns true only when the recipient has a resource id and none of the internal alerts carries
 * the address-required code.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import app.checkout.data.RecipientsData
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_ui_common.checkout.common.CheckoutAlertCode

private object AddressRequiredAlertCheck : Function2<RecipientsData?, List<AlertResponse>, Boolean> {

    /**
     * A null recipient or a matching alert gives false.
     */
    override fun invoke(recipient: RecipientsData?, internalAlerts: List<AlertResponse>): Boolean =
        recipient?.resourceId != null && internalAlerts.none { it.code == CheckoutAlertCode.AddressRequired.value }
}
