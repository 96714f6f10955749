/*
 * Passes each RadioOptionItem it receives unchanged to ShoppingListsOptionsViewModel.selectOption,
 * keeping no selection of its own and checking nothing about the item first.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.options.ShoppingListsOptionsViewModel

internal class OptionsDelegateForwarder(private val viewModel: ShoppingListsOptionsViewModel) :
    (RadioOptionItem) -> Unit {

    override fun invoke(item: RadioOptionItem) {
        viewModel.selectOption(item)
    }
}
