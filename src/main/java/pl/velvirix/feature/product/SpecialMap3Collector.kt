/*
 * Turns each emitted list into a ProductOnShoppingList category using only the list's size. A null
 * or non-list value fails the cast.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList

class SpecialMap3Collector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val productOnShoppingListsCount = (value as List<*>).size

        val productOnShoppingList = when {
            // A count of 0 gives NO, 1 gives SINGLE and, for example, 3 gives MULTIPLE; a list
            // size is never negative, so this branch only ever sees 0.
            productOnShoppingListsCount <= 0 -> {
                ProductOnShoppingList.NO
            }
            productOnShoppingListsCount == 1 -> {
                ProductOnShoppingList.SINGLE
            }
            else -> {
                ProductOnShoppingList.MULTIPLE
            }
        }

        downstream.emit(productOnShoppingList)
    }
}
