package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

/**
 * Confirm in the duplicate dialog calls onDuplicateClicked directly, and nothing is checked here.
 */
internal class DuplicateConfirmRef(private val viewModel: ShoppingListDuplicateViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.onDuplicateClicked()
    }
}
