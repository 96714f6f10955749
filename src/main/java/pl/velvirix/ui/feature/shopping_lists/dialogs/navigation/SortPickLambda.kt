/*
 * Same shape as the other radio-option adapter but aimed at ShoppingListsSortViewModel from the
 * sort package: each RadioOptionItem given to invoke goes to its selectSortOption.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortViewModel

internal class SortPickLambda(
    private val viewModel: ShoppingListsSortViewModel
) : Lambda<Unit>(1), Function1<RadioOptionItem, Unit> {
    override fun invoke(p1: RadioOptionItem) {
        this.onSortPick(p1)
    }

    internal fun onSortPick(item: RadioOptionItem) {
        this.viewModel.selectSortOption(item)
    }

}
