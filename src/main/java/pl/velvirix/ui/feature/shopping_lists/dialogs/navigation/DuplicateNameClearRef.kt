/*
 * Exposes ShoppingListDuplicateViewModel.clearName as a no-argument function, so each invoke calls
 * clearName once and checks nothing on the way.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

internal class DuplicateNameClearRef(private val viewModel: ShoppingListDuplicateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.clearName()
    }
}
