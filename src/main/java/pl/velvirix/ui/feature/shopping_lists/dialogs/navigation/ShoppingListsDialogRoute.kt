/*
 * Wraps one ShoppingListsDialogRoutes value in a data class that kotlinx.serialization can encode.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

@Serializable
data class ShoppingListsDialogRoute(val route: ShoppingListsDialogRoutes)
