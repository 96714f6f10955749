/*
 * Orders items by sellPriceValue in descending order by swapping the arguments to compareValues;
 * for example, prices 5 and 3 put 5 first.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

class SortByNameDescComparator<T>: Comparator<ShoppingListProductItem> {
    override fun compare(left: ShoppingListProductItem, right: ShoppingListProductItem): Int {
        return compareValues(right.sellPriceValue, left.sellPriceValue)
    }
}
