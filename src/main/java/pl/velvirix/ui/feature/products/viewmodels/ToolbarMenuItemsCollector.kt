/*
 * Receives finished toolbar menu lists and publishes each one to the view model's actionState as a
 * popup-menu action anchored at fixed coordinates.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ToolbarMenuItemsCollector(
    private val model: ProductsViewModel,
    private val coordinates: PopupMenuCoordinates,
) : FlowCollector<List<PopupMenuNavigationItem>> {
    override suspend fun emit(value: List<PopupMenuNavigationItem>) {
        // The lambda ignores the current action and replaces it, so any pending action is
        // overwritten by this popup request.
        model.actionState.update {
            ProductsViewModel.Action.ShowPopupMenu(
                menuItems = value,
                coordinates = coordinates,
            )
        }
    }
}
