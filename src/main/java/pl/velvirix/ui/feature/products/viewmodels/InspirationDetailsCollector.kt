/*
 * Turns each header state into a Boolean that is true only when inspiration details are present
 * and not pre-inspiration, false for null; other types fail the cast.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.ProductsUiState

internal class InspirationDetailsCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ProductsUiState.HeaderState.Inspiration.InspirationDetails?
        collector.emit(state != null && !state.preInspiration)
    }
}
