/*
 * Turns AddShoppingListViewModel.submit into a no-argument function object that calls submit once
 * per invoke, checking nothing itself.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListConfirmRef(private val viewModel: AddShoppingListViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.submit()
    }
}
