/*
 * Declares the callbacks that a basket product with child items uses to report user actions to its
 * owner. These cover clicks, selections, toggles and removals on the parent item, its child
 * products and its offered additions. Each child callback takes the ChildItem subtype it applies
 * to.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem.ChildItem
import pl.velvirix.ui.util.PopupMenuCoordinates

object BasketProductWithChildItemsActions {

    interface Listener {
        fun onItemClick(item: BasketProductWithChildItemsItem)
        /**
         * Coordinates may be null, so implementations must handle a selection that has no
         * popup-menu anchor.
         */
        fun onItemSelect(item: BasketProductWithChildItemsItem, coordinates: PopupMenuCoordinates?)
        fun onItemRemove(item: BasketProductWithChildItemsItem)

        fun onChildClick(child: ChildItem.Product)
        fun onChildSelect(child: ChildItem.Product, coordinates: PopupMenuCoordinates?)
        fun onChildToggle(child: ChildItem.Product)
        fun onChildAction(child: ChildItem.AvailableRelatedProduct)
        fun onChildChange(child: ChildItem.ShowMoreAvailableAdditions)
        fun onChildRemove(child: ChildItem.Product)

        fun onAdditionClick(addition: ChildItem.AvailableAddition)
        fun onAdditionSelect(addition: ChildItem.AvailableAddition)
    }
}
