/*
 * Composable editable search field that fills its parent and serves as the search toolbar's slot.
 * It shows the active bar's query and forwards each edit to the change callback. It also offers a
 * clear icon whose click hides the keyboard before clearing.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.feature.products.ProductsUiState.ToolbarState

internal class SearchFieldSlot(
    private val query: ToolbarState.SearchInputToolbarState.SearchBarState.ActiveSearchBarState?,
    private val onQueryChange: (TextFieldValue) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onClear: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null active bar shows an empty TextFieldValue, so the field renders blank instead of
        // failing.
        val data = XDTextInput.Data(
            value = query?.query ?: TextFieldValue(),
            label = stringResource(R.string.label_search_query),
            onValueChange = this.onQueryChange,
            leadingIcon = XDTextInput.LeadingIcon.Resource(XDResources.Icon.Loupe20),
            trailingIcon = XDTextInput.TrailingIcon.Clickable(
                XDResources.Icon.ClearTextCircleSolid20,
                "",
                remember(this.keyboardController, this.onClear) {
                    // remember, keyed on the controller and the callback, keeps one
                    // ClearButtonAction across recompositions until either key changes.
                    ClearButtonAction(this.keyboardController, this.onClear)
                }
            )
        )
        XDTextInput(Modifier.fillMaxSize(), Modifier.fillMaxSize(), data = data)
    }
}
