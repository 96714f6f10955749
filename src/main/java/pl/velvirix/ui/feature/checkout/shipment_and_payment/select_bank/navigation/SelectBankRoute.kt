/*
 * Argument-free type-safe route, serializable so navigation can match destinations by type.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.navigation

import kotlinx.serialization.Serializable

@Serializable
data object SelectBankRoute
