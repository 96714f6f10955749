/*
 * A serializable route that carries the id of the list to open.
 */
package pl.velvirix.ui.feature.shopping_lists.list.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingListRoute(val shoppingListId: String)
