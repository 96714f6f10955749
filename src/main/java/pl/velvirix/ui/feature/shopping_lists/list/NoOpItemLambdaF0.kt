/*
 * A shared handler that accepts a shopping list product item and ignores it.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

internal object NoOpItemLambdaF0:(ShoppingListProductItem) -> Unit {

    override fun invoke(p1: ShoppingListProductItem) {
    }
}
