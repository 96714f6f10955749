/*
 * Publishes a list of popup menu entries, together with the coordinates it was built with, as a
 * ShowPopupMenu action on the view model's UI state flow.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.ui.util.PopupMenuCoordinates

class MenuItemsCollector(
    private val model: ProductsViewModel,
    private val coordinates: PopupMenuCoordinates,
) {
    suspend operator fun invoke(items: List<PopupMenuNavigationItem?>) {
        val action = ProductsViewModel.Action.ShowPopupMenu(items, coordinates)
        val uiState: MutableStateFlow<ProductsViewModel.Action> = model.getUiState()
        // The new value does not depend on the current one, so the loop only repeats when another
        // writer changes the state between the read and compareAndSet.
        while (true) {
            val current = uiState.value
            val updated = action
            if (uiState.compareAndSet(current, updated)) break
        }
    }
}
