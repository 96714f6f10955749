/*
 * Adapts ShoppingListsHowToUseViewModel.onCloseClick to a no-argument function, and each invoke
 * calls onCloseClick once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.how_to_use.ShoppingListsHowToUseViewModel

internal class HowToUseCloseRef(private val viewModel: ShoppingListsHowToUseViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onCloseClick()
    }
}
