/*
 * Zero-argument callback bound to a receiver; invoke goes through clearCommand to
 * ShoppingListsItemMenuViewModel.clearDialog.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu.ShoppingListsItemMenuViewModel

/**
 * Arity 0 must agree with Function0 and with the no-argument signature "clearDialog()V".
 */
internal class ItemMenuClearCommandRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListsItemMenuViewModel::class.java,
    "clearDialog",
    "clearDialog()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.clearCommand()
    }

    /**
     * Casting happens on each call, not in the constructor, so a null or mistyped receiver throws
     * only when the callback runs.
     */
    internal fun clearCommand() {
        (this.receiver as ShoppingListsItemMenuViewModel).clearDialog()
    }

}
