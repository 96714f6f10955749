/*
 * Forwards each ShoppingListsDialogRoutes value unchanged to the wrapped listener, adding no
 * checks and keeping no state of its own.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

internal class RoutesCallbackForwarder(private val listener: (ShoppingListsDialogRoutes) -> Unit) :
    (ShoppingListsDialogRoutes) -> Unit {

    override fun invoke(it: ShoppingListsDialogRoutes) {
        listener(it)
    }
}
