/*
 * Reverses the supplied comparator over item names by swapping left and right, and each name is
 * cast to T before it is compared.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem

class SortByValueDescComparator<T>(private val comparator: Comparator<in T>): Comparator<ShoppingListProductItem> {
    override fun compare(left: ShoppingListProductItem, right: ShoppingListProductItem): Int {
        return comparator.compare(right.name as T, left.name as T)
    }
}
