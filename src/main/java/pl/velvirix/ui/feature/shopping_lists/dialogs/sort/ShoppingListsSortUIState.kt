/*
 * Holds the sort dialog's list items and an optional command; Empty has no items and no command.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.sort

data class ShoppingListsSortUIState(
    val items: List<Any>,
    val command: ShoppingListsSortViewModel.UiState?
) {
    companion object {
        val Empty = ShoppingListsSortUIState(
            items = emptyList(),
            command = null
        )
    }
}
