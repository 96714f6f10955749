/*
 * Serializable singleton route that identifies the add-gift-card bottom-sheet destination.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AddGiftCardRoute
