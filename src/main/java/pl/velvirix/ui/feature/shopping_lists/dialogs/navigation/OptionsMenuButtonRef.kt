/*
 * Adapts ShoppingListsOptionsViewModel.onShoppingListsMenuButtonClick to a no-argument function,
 * and each invoke calls that method once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsViewModel

internal class OptionsMenuButtonRef(private val viewModel: ShoppingListsOptionsViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onShoppingListsMenuButtonClick()
    }
}
