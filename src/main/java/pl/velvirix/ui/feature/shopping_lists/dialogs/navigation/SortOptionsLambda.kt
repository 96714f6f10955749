/*
 * Adapts ShoppingListSortViewModel.selectSortOption to a Function1 of RadioOptionItem: each invoke
 * passes the chosen option straight to the view model held in viewModel.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort.ShoppingListSortViewModel

internal class SortOptionsLambda(
    private val viewModel: ShoppingListSortViewModel
) : Lambda<Unit>(1), Function1<RadioOptionItem, Unit> {
    override fun invoke(p1: RadioOptionItem) {
        this.onSortOptions(p1)
    }

    internal fun onSortOptions(item: RadioOptionItem) {
        this.viewModel.selectSortOption(item)
    }

}
