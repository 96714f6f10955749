/*
 * A serializable object used as the type-safe route for this destination.
 */
package pl.velvirix.ui.feature.order.list.navigation

import kotlinx.serialization.Serializable

@Serializable
data object OrdersListRoute
