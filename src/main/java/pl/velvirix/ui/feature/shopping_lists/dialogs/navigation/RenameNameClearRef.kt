/*
 * Adapts ShoppingListRenameViewModel.clearName to a no-argument function, so each invoke calls
 * clearName once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

internal class RenameNameClearRef(private val viewModel: ShoppingListRenameViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.clearName()
    }
}
