/*
 * Serializable route for the insurance-data bottom sheet, carrying which kind of data the form
 * collects.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

@Serializable
data class FillInsuranceDataRoute(val fillInsuranceDataType: FillInsuranceDataType)
