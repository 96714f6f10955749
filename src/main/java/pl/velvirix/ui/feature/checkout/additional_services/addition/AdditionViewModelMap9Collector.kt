/*
 * Turns each Addition into AdditionComposables with `$this`.mapPdfLinkOf and emits the result to
 * the wrapped collector.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionComposables

internal class AdditionViewModelMap9Collector(
    private val collector: FlowCollector<AdditionComposables?>,
    private val `$this`: AdditionViewModel
) : FlowCollector<Addition?> {

    public override suspend fun emit(value: Addition?) {
        // A null Addition skips mapPdfLinkOf and emits null.
        collector.emit(value?.let { `$this`.mapPdfLinkOf(it) })
    }
}
