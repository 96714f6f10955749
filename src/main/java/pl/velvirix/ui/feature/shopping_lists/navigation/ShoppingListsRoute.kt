/*
 * Argument-free route object that identifies the shopping-lists destination.
 */
package pl.velvirix.ui.feature.shopping_lists.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ShoppingListsRoute
