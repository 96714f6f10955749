/*
 * A private singleton callback that receives a ShoppingListProductItem and ignores it, returning
 * Unit.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

private object NoOpProductItemConsumer : Function1<ShoppingListProductItem, Unit> {
    override fun invoke(p1: ShoppingListProductItem) {}
}
