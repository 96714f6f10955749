/*
 * Wraps an already built list of menu items in a ComparatorMenuDialog with the stored menu
 * coordinates, and emits it through the view model's dialog state when invoked.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.ui.util.PopupMenuCoordinates

internal class MenuItemsEmitter(
    private val model: ComparatorViewModel,
    private val menuCoordinates: PopupMenuCoordinates,
) {
    suspend operator fun invoke(items: List<Any>) {
        model.getDialogState().emit(
            ComparatorViewModel.ComparatorDialog.ComparatorMenuDialog(
                items = items,
                menuCoordinates = menuCoordinates,
            ),
        )
    }
}
