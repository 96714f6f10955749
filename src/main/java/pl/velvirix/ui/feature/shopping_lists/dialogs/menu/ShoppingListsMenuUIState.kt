/*
 * Holds the menu dialog's state: its items plus a pending message and command, each null when
 * nothing is waiting; EMPTY is the starting value.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.menu

import pl.velvirix.lib_ui_common.UIMessage

internal data class ShoppingListsMenuUIState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ShoppingListsMenuViewModel.MenuCommand?
) {
    companion object {
        val EMPTY = ShoppingListsMenuUIState(
            items = emptyList(),
            uiMessage = null,
            command = null
        )
    }
}
