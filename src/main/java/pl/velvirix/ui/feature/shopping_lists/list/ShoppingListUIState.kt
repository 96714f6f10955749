/*
 * Holds one immutable snapshot of the shopping list screen: toolbar, rows, footer, pending menu
 * state, a message and a loading flag, where toolbar and footer each switch between a default and
 * a selecting variant.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.XDCheckboxIcon

internal data class ShoppingListUiState(
    val toolbarState: ToolbarState,
    val items: List<Any>,
    val footerState: FooterState,
    val command: ShoppingListViewModel.MenuState?,
    val uiMessage: UIMessage?,
    val isLoading: Boolean,
) {
    /**
     * Default carries the title and subtitle, while Selecting replaces both with only a checkbox
     * state.
     */
    sealed class ToolbarState {
        data class Default(val title: String, val subtitle: DeferrableString) : ToolbarState()
        data class Selecting(val checkboxState: XDCheckboxIcon.State) : ToolbarState()
    }

    sealed class FooterState {
        data class Default(val isLoading: Boolean, val totalPrice: DeferrableString) : FooterState()
        /**
         * Unlike Default, the selecting footer has no total price; isDeleteVisible decides
         * whether deletion is offered.
         */
        data class Selecting(val isLoading: Boolean, val isDeleteVisible: Boolean) : FooterState()
        /**
         * None means no footer is shown at all.
         */
        data object None : FooterState()
    }

    companion object {
        /**
         * Blank title, empty subtitle, no rows, no footer and nothing loading.
         */
        val empty = ShoppingListUiState(
            toolbarState = ToolbarState.Default(title = "", subtitle = emptyDeferrableString()),
            items = listOf(),
            footerState = FooterState.None,
            command = null,
            uiMessage = null,
            isLoading = false,
        )
    }
}
