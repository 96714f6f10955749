/*
 * Adapts a String collector to accept InputData by forwarding only each value's text.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.InputData

class TaxNumberMapCollector(private val collector: FlowCollector<String>) : FlowCollector<InputData> {
    override suspend fun emit(value: InputData) {
        // component1() is the first destructured component, whose text is emitted downstream.
        collector.emit(value.component1().text)
    }
}
