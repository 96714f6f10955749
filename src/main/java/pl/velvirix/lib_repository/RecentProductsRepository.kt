/*
 * Keeps a most-recent-first list of product ids, capped at maxProductsCount, saved to a
 * string-list store and exposed as a flow seeded from the stored values.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.preferences.StringListStore

class RecentProductsRepository(
    private val store: StringListStore,
    private val maxProductsCount: Int,
) {

    private val productsState = MutableStateFlow(store.values)
    val productsFlow: Flow<List<String>> = productsState

    fun addProductToRecent(productId: String) {
        while (true) {
            val oldValue = productsState.value
            // Moves the id to the front and drops its earlier copy. For example, [b, a, c] with a
            // maximum of 3 becomes [a, b, c] when adding a, and [d, b, a] when adding d.
            val newValue = (listOf(productId) + oldValue.filter { it != productId }).take(maxProductsCount)
            store.values = newValue
            // Loops until no concurrent update slipped in between the read and the write, so
            // simultaneous adds are not lost.
            if (productsState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    fun clearProducts() {
        productsState.value = emptyList()
        store.values = emptyList()
    }
}
