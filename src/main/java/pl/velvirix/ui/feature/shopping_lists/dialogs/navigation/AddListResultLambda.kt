/*
 * Adapts the view model's handleAddListResult to a one-argument function value, so a caller
 * holding only a Function1 of r0_2 can deliver the add-list result.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import c3.r0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListResultLambda(
    private val viewModel: AddShoppingListViewModel
) : Lambda<Unit>(1), Function1<r0_2, Unit> {
    override fun invoke(p1: r0_2) {
        this.onAddListResult(p1)
    }

    internal fun onAddListResult(result: r0_2) {
        this.viewModel.handleAddListResult(result)
    }

}
