/*
 * Emits a ComparatorProductMenuDialog through the view model's dialog state. It carries the built
 * product menu items, the product id, whether the menu was opened from a header item, and where to
 * place the popup.
 */
package pl.velvirix.ui.feature.comparator

import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ProductMenuItemsEmitter(
    private val model: ComparatorViewModel,
    private val fromHeaderItem: Boolean,
    private val productId: String,
    private val menuCoordinates: PopupMenuCoordinates,
) {
    /**
     * Suspends until the dialog state accepts the emission.
     */
    suspend operator fun invoke(items: List<PopupMenuNavigationItem?>) {
        model.getDialogState().emit(
            ComparatorViewModel.ComparatorDialog.ComparatorProductMenuDialog(
                fromHeaderItem = fromHeaderItem,
                productId = productId,
                items = items,
                menuCoordinates = menuCoordinates,
            ),
        )
    }
}
