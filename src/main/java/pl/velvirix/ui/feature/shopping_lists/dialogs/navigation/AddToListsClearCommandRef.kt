/*
 * Wraps AddToShoppingListsViewModel.clearCommand as a no-argument function, so each invoke runs
 * clearCommand once with no checks here.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists.AddToShoppingListsViewModel

internal class AddToListsClearCommandRef(private val viewModel: AddToShoppingListsViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.clearCommand()
    }
}
