/*
 * Screen state: the dialog rows plus a pending result command, null when nothing is pending.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_sort

data class ShoppingListSortUIState(
    val items: List<Any>,
    val command: ShoppingListSortViewModel.SortResult?,
) {

    companion object {
        val emptyState = ShoppingListSortUIState(
            emptyList(),
            null,
        )
    }
}
