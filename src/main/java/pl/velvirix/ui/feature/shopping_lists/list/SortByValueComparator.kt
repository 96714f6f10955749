/*
 * Orders items by name using the supplied comparator, and each name is cast to T before the
 * comparison.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

class SortByValueComparator<T>(private val comparator: Comparator<in T>): Comparator<ShoppingListProductItem> {
    override fun compare(left: ShoppingListProductItem, right: ShoppingListProductItem): Int {
        return comparator.compare(left.name as T, right.name as T)
    }
}
