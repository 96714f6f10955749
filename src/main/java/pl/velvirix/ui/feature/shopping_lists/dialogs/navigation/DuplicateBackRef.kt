/*
 * Exposes ShoppingListDuplicateViewModel.onBackPressed as a no-argument function, and each invoke
 * calls onBackPressed once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

internal class DuplicateBackRef(private val viewModel: ShoppingListDuplicateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onBackPressed()
    }
}
