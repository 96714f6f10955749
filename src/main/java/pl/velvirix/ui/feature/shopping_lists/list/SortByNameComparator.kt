/*
 * Orders items by sellPriceValue in ascending order using compareValues, which places a null value
 * before any non-null one.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

class SortByNameComparator<T>: Comparator<ShoppingListProductItem> {
    override fun compare(left: ShoppingListProductItem, right: ShoppingListProductItem): Int {
        return compareValues(left.sellPriceValue, right.sellPriceValue)
    }
}
