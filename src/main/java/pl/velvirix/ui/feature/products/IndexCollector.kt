/*
 * Flow collector that copies each emitted nullable index, null included, into a Compose state.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class IndexCollector(
    private val indexState: MutableState<Int?>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        this.indexState.value = value
    }
}
