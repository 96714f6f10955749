/*
 * Turns a ButtonItem selection into a call to ShoppingListSortViewModel.saveSortOption, so UI code
 * can accept it as a plain Function1 of ButtonItem without knowing the view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortViewModel

internal class ListSortComposableLambda(
    private val viewModel: ShoppingListSortViewModel
) : Lambda<Unit>(1), Function1<ButtonItem, Unit> {
    override fun invoke(p1: ButtonItem) {
        this.onSortSelection(p1)
    }

    internal fun onSortSelection(item: ButtonItem) {
        this.viewModel.saveSortOption(item)
    }

}
