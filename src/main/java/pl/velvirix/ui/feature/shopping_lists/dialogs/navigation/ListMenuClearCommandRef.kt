/*
 * Bound zero-argument callback whose invoke calls clearNavigationEvent on the
 * ShoppingListMenuViewModel receiver.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuViewModel

/**
 * clearNavigationEvent for ShoppingListMenuViewModel. A receiver of any other type fails with
 * ClassCastException on invoke.
 */
internal class ListMenuClearCommandRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListMenuViewModel::class.java,
    "clearNavigationEvent",
    "clearNavigationEvent()V",
    0
), Function0<Any?> {
    /**
     * invoke and clearCommand do the same work; invoke is the Function0 entry point used by
     * callers that hold only the function value.
     */
    override fun invoke() {
        this.clearCommand()
    }

    internal fun clearCommand() {
        (this.receiver as ShoppingListMenuViewModel).clearNavigationEvent()
    }

}
