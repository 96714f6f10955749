/*
 * Builds a ShoppingListUiState from six inputs and has the shape of a suspend six-argument combine
 * function.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_ui_common.UIMessage

typealias CombineFunction6<A, B, C, D, E, F> = suspend (A, B, C, D, E, F) -> ShoppingListUiState

internal class UiStateCombiner: CombineFunction6<ShoppingListViewModel.MenuState, UIMessage, List<Any>, ShoppingListUiState.FooterState?, ShoppingListUiState.ToolbarState, Boolean> {
    override suspend fun invoke(
        menuState: ShoppingListViewModel.MenuState,
        toolbarMessage: UIMessage,
        items: List<Any>,
        info: ShoppingListUiState.FooterState?,
        sortTypeState: ShoppingListUiState.ToolbarState,
        isEditable: Boolean
    ): ShoppingListUiState {
        // The menuState parameter is stored as sortType and sortTypeState is stored as menuState,
        // while items, info, toolbarMessage and isEditable map directly; reordering the parameters
        // changes which field each value lands in.
        return ShoppingListUiState(
            menuState = sortTypeState,
            content = items,
            footerInfo = info,
            sortType = menuState,
            toolbarMessage = toolbarMessage,
            isEditable = isEditable
        )
    }


}
