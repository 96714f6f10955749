/*
 * Adapts an AddShoppingListViewModel to a no-argument function, and each invoke calls its onBack
 * once.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.add_list.AddShoppingListViewModel

internal class AddListBackRef(private val viewModel: AddShoppingListViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onBack()
    }
}
