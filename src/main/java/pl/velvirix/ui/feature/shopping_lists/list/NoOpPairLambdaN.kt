/*
 * A shared handler that takes a product item and popup menu coordinates, ignores both and does
 * nothing when invoked.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem
import pl.velvirix.ui.util.PopupMenuCoordinates

internal object NoOpPairLambdaN:(ShoppingListProductItem, PopupMenuCoordinates) -> Unit {

    override fun invoke(
        p1: ShoppingListProductItem,
        p2: PopupMenuCoordinates
    ) {
    }
}
