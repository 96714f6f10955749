/*
 * Declares the only route of this drawer flow, which carries the insurance-data type that picks
 * the dialog message; being sealed lets the host's when list every route without an else.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

sealed interface AccountNumberCreatedInfoRoute : BatchEventsMarker {
    data class AccountNumberCreatedInfo(
        val fillInsuranceDataType: FillInsuranceDataType,
    ) : AccountNumberCreatedInfoRoute
}
