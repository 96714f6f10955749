package pl.velvirix.ui.feature.shopping_lists.dialogs.navigation

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameViewModel

/**
 * Each TextFieldValue is passed to setText unchanged, and no checks happen here.
 */
internal class RenameResultForwarder(private val viewModel: ShoppingListRenameViewModel) :
    (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        viewModel.setText(it)
    }
}
