/*
 * Holds the options dialog's list items, an optional message and a pending navigation event; EMPTY
 * is the starting value with none of them set.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.options

import pl.velvirix.lib_ui_common.UIMessage

data class ShoppingListsOptionsUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ShoppingListsOptionsViewModel.NavigationEvent?
) {
    companion object {
        val EMPTY = ShoppingListsOptionsUIState(
            items = emptyList(),
            uiMessage = null,
            command = null
        )
    }
}
