/*
 * Wraps another route callback and passes each ShoppingListsDialogRoutes value to it unchanged; it
 * adds no filtering or state, so invoking it is the same as invoking the wrapped function.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

internal class DialogRoutesForwarder(
    private val forward: Function1<ShoppingListsDialogRoutes, Unit>
) : Lambda<Unit>(1), Function1<ShoppingListsDialogRoutes, Unit> {
    override fun invoke(p1: ShoppingListsDialogRoutes) {
        this.forwardRoute(p1)
    }

    internal fun forwardRoute(route: ShoppingListsDialogRoutes) {
        this.forward.invoke(route)
    }

}
