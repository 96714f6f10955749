/*
 * Writes each boolean a flow emits straight into a Compose MutableState, so only the latest value
 * stays stored.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ConstructorParameterNaming")
internal class ProductsScreenEmptyFlagCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.value = value
    }
}
