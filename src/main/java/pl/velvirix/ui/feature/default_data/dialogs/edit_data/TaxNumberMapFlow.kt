/*
 * A hand-built map over an InputData flow that emits only each item's text.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.InputData

class TaxNumberMapFlow(private val upstream: Flow<InputData>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collection restarts the upstream collection through a new TaxNumberMapCollector.
        upstream.collect(TaxNumberMapCollector(collector))
    }
}
