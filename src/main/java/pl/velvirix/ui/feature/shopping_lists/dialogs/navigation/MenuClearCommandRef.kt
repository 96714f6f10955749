/*
 * Wraps ShoppingListsMenuViewModel.onCommandShown as a no-argument function, and each invoke calls
 * onCommandShown once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.menu.ShoppingListsMenuViewModel

internal class MenuClearCommandRef(private val viewModel: ShoppingListsMenuViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onCommandShown()
    }
}
