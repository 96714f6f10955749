package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsCheckboxItem
import pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists.AddToShoppingListsViewModel

/**
 * Each checkbox item is passed to onShoppingListCheckboxClick as is, and this class keeps no selection of its
 * own.
 */
internal class AddToListsSelectionForwarder(private val viewModel: AddToShoppingListsViewModel) :
    (ShoppingListsCheckboxItem) -> Unit {

    override fun invoke(it: ShoppingListsCheckboxItem) {
        viewModel.onShoppingListCheckboxClick(it)
    }
}
