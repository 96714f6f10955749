/*
 * Wraps ShoppingListRenameViewModel.onCancel as a no-argument function, and each invoke calls
 * onCancel once with nothing checked here.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

internal class RenameCancelRef(private val viewModel: ShoppingListRenameViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onCancel()
    }
}
