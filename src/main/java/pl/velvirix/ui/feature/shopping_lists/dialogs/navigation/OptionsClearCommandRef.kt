/*
 * Wraps ShoppingListsOptionsViewModel.clearNavigationEvent as a no-argument function, and each
 * invoke calls clearNavigationEvent once with nothing checked here.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsViewModel

internal class OptionsClearCommandRef(private val viewModel: ShoppingListsOptionsViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.clearNavigationEvent()
    }
}
