/*
 * Exposes ShoppingListRenameViewModel.onBack as a no-argument function that calls onBack once per
 * invoke.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

internal class RenameBackRef(private val viewModel: ShoppingListRenameViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onBack()
    }
}
