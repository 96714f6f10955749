/*
 * Lets AddShoppingListViewModel.clearEvent be passed where a no-argument function is expected, and
 * each invoke calls clearEvent once.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListClearCommandRef(private val viewModel: AddShoppingListViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearEvent()
    }
}
