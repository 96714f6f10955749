/*
 * Adapts ShoppingListDuplicateViewModel.onCancelClicked to a no-argument function that calls it
 * once per invoke, with nothing checked here.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

internal class DuplicateCancelRef(private val viewModel: ShoppingListDuplicateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onCancelClicked()
    }
}
