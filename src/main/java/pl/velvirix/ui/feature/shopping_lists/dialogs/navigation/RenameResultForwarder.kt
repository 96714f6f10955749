package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import listname.AddListResult
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Each AddListResult is passed to setText unchanged, and no checks happen here.
 */
internal class RenameResultForwarder(private val viewModel: ShoppingListRenameViewModel) :
    (AddListResult) -> Unit {

    override fun invoke(it: AddListResult) {
        viewModel.setText(it)
    }
}
