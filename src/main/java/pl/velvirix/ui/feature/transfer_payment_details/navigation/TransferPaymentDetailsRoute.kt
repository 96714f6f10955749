/*
 * Serializable destination that carries the feature's route value as its only navigation argument.
 */
package pl.velvirix.ui.feature.transfer_payment_details.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsRoutes

@Serializable
data class TransferPaymentDetailsRoute(val route: TransferPaymentDetailsRoutes)
