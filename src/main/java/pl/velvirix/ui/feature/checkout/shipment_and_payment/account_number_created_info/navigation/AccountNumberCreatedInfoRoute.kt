/*
 * Serializable route for the account number created info sheet, holding only the insurance data
 * type.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

@Serializable
data class AccountNumberCreatedInfoRoute(
    val fillInsuranceDataType: FillInsuranceDataType,
)
