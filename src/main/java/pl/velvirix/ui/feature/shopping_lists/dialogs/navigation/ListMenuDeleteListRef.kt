/*
 * Bound zero-argument callback: each invoke calls closeAndRemoveShoppingList on the receiver that
 * was passed to the constructor.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu.ShoppingListMenuViewModel

/**
 * Nothing here asks for confirmation. Each invocation calls closeAndRemoveShoppingList once on the
 * cast receiver.
 */
internal class ListMenuDeleteListRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListMenuViewModel::class.java,
    "closeAndRemoveShoppingList",
    "closeAndRemoveShoppingList()V",
    0
), Function0<Any?> {
    /**
     * Nothing is passed back to the caller: this returns Unit, even though the declared function
     * type is Function0 of Any?.
     */
    override fun invoke() {
        this.deleteShoppingList()
    }

    internal fun deleteShoppingList() {
        (this.receiver as ShoppingListMenuViewModel).closeAndRemoveShoppingList()
    }

}
