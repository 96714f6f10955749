/*
 * Passes every dialog route it receives straight to the function given at construction; exceptions
 * from that function reach the caller, since nothing here catches them.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

internal class DialogRoutesForwarderC(
    private val forward: Function1<ShoppingListsDialogRoutes, Unit>
) : Lambda<Unit>(1), Function1<ShoppingListsDialogRoutes, Unit> {
    override fun invoke(p1: ShoppingListsDialogRoutes) {
        this.forwardRoute(p1)
    }

    internal fun forwardRoute(route: ShoppingListsDialogRoutes) {
        this.forward.invoke(route)
    }

}
