/*
 * Adapts ShoppingListsOptionsViewModel.cancelNavigateBack to a no-argument function, so each
 * invoke calls cancelNavigateBack once on the view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsViewModel

internal class OptionsBackClickRef(private val viewModel: ShoppingListsOptionsViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.cancelNavigateBack()
    }
}
