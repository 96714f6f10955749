/*
 * Wraps ShoppingListDuplicateViewModel.clearPendingAction as a no-argument function, and each
 * invoke runs clearPendingAction once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

internal class DuplicateClearCommandRef(private val viewModel: ShoppingListDuplicateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.clearPendingAction()
    }
}
