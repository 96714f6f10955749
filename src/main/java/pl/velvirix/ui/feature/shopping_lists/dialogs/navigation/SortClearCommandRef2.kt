/*
 * Bound zero-argument callback for clearCommand on ShoppingListSortViewModel from the list_sort
 * package, not the ShoppingListsSortViewModel of the sort package, so the receiver must be of the
 * list_sort type.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortViewModel

internal class SortClearCommandRef2(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListSortViewModel::class.java,
    "clearCommand",
    "clearCommand()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.clearCommand()
    }

    internal fun clearCommand() {
        (this.receiver as ShoppingListSortViewModel).clearCommand()
    }

}
