/*
 * Drops empty lists and forwards every non-empty list of boxes downstream, cast unchecked to the
 * downstream collector's type T.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Box

class FilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<List<Box>> {
    override suspend fun emit(value: List<Box>) {
        if (value.isNotEmpty()) {
            collector.emit(value as T)
        }
    }
}
