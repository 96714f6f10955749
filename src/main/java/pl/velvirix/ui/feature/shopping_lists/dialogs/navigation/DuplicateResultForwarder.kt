package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import listname.AddListResult
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

/**
 * Each AddListResult reaches onNameChanged as is, and nothing is trimmed or checked here.
 */
internal class DuplicateResultForwarder(private val viewModel: ShoppingListDuplicateViewModel) :
    (AddListResult) -> Unit {

    override fun invoke(it: AddListResult) {
        viewModel.onNameChanged(it)
    }
}
