/*
 * Draws the products toolbar for a given top-bar style. The choices are a titled toolbar with a
 * search action, a search-input toolbar, or a transparent untitled toolbar. All inputs are
 * captured at construction, so one instance serves every style. Only the Search style requires the
 * toolbar state to be a search-input state.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import b1.i2_2
import pl.velvirix.lib_composables.SearchToolbar
import pl.velvirix.lib_composables.Toolbar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.feature.products.ProductsUiState.ToolbarState

internal class ProductsStateContent(
    private val toolbarState: ToolbarState,
    private val modifier: Modifier,
    private val navigationIcon: ToolbarNavigationIcon.Back,
    private val searchAction: ToolbarActionIcon.SearchAction,
    private val toolbarColors: i2_2,
    private val searchVisible: MutableState<Boolean>,
    private val onSearchChange: (TextFieldValue) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearchClose: () -> Unit
) : @Composable (TopBarStyle) -> Unit {
    @Composable
    override fun invoke(state: TopBarStyle) {
        // Styles other than these three draw nothing.
        when (state) {
            TopBarStyle.Default -> {
                val title = this.toolbarState.title
                val actions = listOf(this.searchAction)
                // The divider shows only when three things hold: the state asks for it,
                // isToolbarVisible returns true for the search-visibility state, and the system is
                // in light theme.
                val showDivider = this.toolbarState.bottomDividerVisible &&
                    isToolbarVisible(this.searchVisible) &&
                    !isSystemInDarkTheme()
                Toolbar(
                    title = title,
                    modifier = this.modifier,
                    navigationIcon = this.navigationIcon,
                    actions = actions,
                    showBottomDivider = showDivider,
                    colors = this.toolbarColors
                )
            }
            TopBarStyle.Search -> {
                // The Search style requires a search-input toolbar state; any other state makes
                // this cast throw.
                val searchBar = (this.toolbarState as ToolbarState.SearchInputToolbarState).searchBar
                // A search bar that is not active becomes null, which SearchFieldSlot shows as an
                // empty query.
                val activeSearchBar =
                    searchBar as? ToolbarState.SearchInputToolbarState.SearchBarState.ActiveSearchBarState
                SearchToolbar(
                    SearchFieldSlot(activeSearchBar, this.onSearchChange, this.keyboardController, this.onSearchClose),
                    this.modifier,
                    this.navigationIcon
                )
            }
            // Same parts as Default, but with an empty title, no divider and the toolbar
            // background at zero alpha, so content behind it shows through.
            TopBarStyle.Transparent -> {
                Toolbar(
                    title = "",
                    modifier = this.modifier,
                    navigationIcon = this.navigationIcon,
                    actions = listOf(this.searchAction),
                    backgroundColor = XDTheme.colors.toolbarBackground.copy(alpha = 0.0f),
                    showBottomDivider = false,
                    colors = this.toolbarColors
                )
            }
            else -> {
            }
        }
    }
}
