/*
 * Turns each upstream Addition into a header with `$this`.buildHeaderFor and forwards the result
 * to the wrapped collector.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionHeaderItem

internal class AdditionViewModelMap7Collector(
    private val collector: FlowCollector<AdditionHeaderItem?>,
    private val `$this`: AdditionViewModel
) : FlowCollector<Addition?> {

    public override suspend fun emit(value: Addition?) {
        // A null Addition skips buildHeaderFor and emits null, so downstream gets a null header
        // instead of an error.
        collector.emit(value?.let { `$this`.buildHeaderFor(it) })
    }
}
