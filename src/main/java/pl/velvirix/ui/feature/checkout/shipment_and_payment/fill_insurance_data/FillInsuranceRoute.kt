/*
 * Routes for the insurance-data drawer flow, with a single route that carries the requested data
 * type.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

sealed interface FillInsuranceRoute : BatchEventsMarker {
    /**
     * Its data type reaches the drawer fragment through resolveDestination in the host.
     */
    data class FillInsuranceData(val fillInsuranceDataType: FillInsuranceDataType) : FillInsuranceRoute
}
