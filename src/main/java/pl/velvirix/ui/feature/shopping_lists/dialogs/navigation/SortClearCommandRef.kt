/*
 * Wraps ShoppingListsSortViewModel.resetDialog as a no-argument function, and each invoke calls
 * resetDialog once on the held view model.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.sort.ShoppingListsSortViewModel

internal class SortClearCommandRef(private val viewModel: ShoppingListsSortViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.resetDialog()
    }
}
