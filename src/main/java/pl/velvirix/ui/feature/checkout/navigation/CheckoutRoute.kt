/*
 * Argument-free, serializable, type-safe route key for the checkout destination.
 */
package pl.velvirix.ui.feature.checkout.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CheckoutRoute
