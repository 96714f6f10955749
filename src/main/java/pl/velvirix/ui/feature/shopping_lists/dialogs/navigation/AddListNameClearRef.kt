/*
 * Exposes AddShoppingListViewModel.clearTextField as a no-argument function, and each invoke
 * forwards straight to clearTextField with nothing checked.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListNameClearRef(private val viewModel: AddShoppingListViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearTextField()
    }
}
