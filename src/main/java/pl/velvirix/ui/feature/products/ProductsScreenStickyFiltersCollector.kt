/*
 * Splits each emitted pair across two Compose states, stickyOffset first and then stickyVisible.
 * Both hold only the latest emission.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsScreenStickyFiltersCollector(
    private val stickyOffset: MutableIntState,
    private val stickyVisible: MutableState<Boolean>
) : FlowCollector<Pair<Int, Boolean>> {
    override suspend fun emit(value: Pair<Int, Boolean>) {
        stickyOffset.intValue = value.first
        stickyVisible.value = value.second
    }
}
