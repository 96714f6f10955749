/*
 * Maps a flow of Addition values to header items by collecting upstream through
 * AdditionViewModelMap7Collector, which holds the AdditionViewModel `$this` used to build each
 * header.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionHeaderItem

internal class AdditionViewModelMap7(
    private val upstream: Flow<Addition?>,
    private val `$this`: AdditionViewModel
) : Flow<AdditionHeaderItem?> {

    public override suspend fun collect(collector: FlowCollector<AdditionHeaderItem?>) {
        // Upstream is collected again on every collect call, giving one header emission per
        // Addition.
        upstream.collect(AdditionViewModelMap7Collector(collector, `$this`))
    }
}
