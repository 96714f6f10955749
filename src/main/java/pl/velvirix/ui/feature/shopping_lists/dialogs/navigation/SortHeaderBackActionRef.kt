/*
 * Bound zero-argument callback that calls onShoppingListsHeaderBackActionClick on its receiver.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortViewModel

internal class SortHeaderBackActionRef(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    ShoppingListSortViewModel::class.java,
    "onShoppingListsHeaderBackActionClick",
    "onShoppingListsHeaderBackActionClick()V",
    0
), Function0<Any?> {
    override fun invoke() {
        this.onHeaderBackAction()
    }

    /**
     * The name and signature given to the base constructor must name this same method, or
     * reflection and equality would describe a different function from the one called here.
     */
    internal fun onHeaderBackAction() {
        (this.receiver as ShoppingListSortViewModel).onShoppingListsHeaderBackActionClick()
    }

}
