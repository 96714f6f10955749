package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateViewModel

/**
 * Each TextFieldValue reaches onNameChanged as is, and nothing is trimmed or checked here.
 */
internal class DuplicateResultForwarder(private val viewModel: ShoppingListDuplicateViewModel) :
    (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        viewModel.onNameChanged(it)
    }
}
