/*
 * Publishes each built menu list to the view model's basket state as a ShowPopupMenu state
 * carrying the given coordinates, which may be null; each call replaces the previous state.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ProductMenuItemsSink(
    private val model: BasketViewModel,
    private val coords: PopupMenuCoordinates?
) : suspend (List<PopupMenuNavigationItem>) -> Unit {
    override suspend fun invoke(items: List<PopupMenuNavigationItem>) {
        val newValue = BasketViewModel.BasketState.ShowPopupMenu(items, coords)
        model.basketState.value = newValue
    }
}
