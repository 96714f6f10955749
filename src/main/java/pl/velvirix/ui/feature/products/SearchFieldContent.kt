/*
 * Composable read-only search field that fills its parent and shows the query from a search
 * toolbar state with a loupe icon. Typed input is discarded, and a tap calls the search callback.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.feature.products.ProductsUiState.ToolbarState

internal class SearchFieldContent(
    private val toolbarState: ToolbarState,
    private val onSearchClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The toolbar state must be a search toolbar state; any other state makes the cast throw.
        val data = XDTextInput.Data(
            value = (this.toolbarState as ToolbarState.SearchToolbarState).query,
            label = stringResource(R.string.label_search_query),
            onValueChange = NoOpFieldCallback,
            leadingIcon = XDTextInput.LeadingIcon.Resource(XDResources.Icon.Loupe20),
            readOnly = true,
            clickable = true,
            onClick = this.onSearchClick
        )
        XDTextInput(Modifier.fillMaxSize(), Modifier.fillMaxSize(), data = data)
    }
}
