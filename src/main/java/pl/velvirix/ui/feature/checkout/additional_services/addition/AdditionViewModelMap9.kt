/*
 * Maps a flow of Addition values to AdditionComposables by collecting upstream through
 * AdditionViewModelMap9Collector, which uses the AdditionViewModel `$this`; every collect call
 * collects upstream again.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionComposables

internal class AdditionViewModelMap9(
    private val upstream: Flow<Addition?>,
    private val `$this`: AdditionViewModel
) : Flow<AdditionComposables?> {

    public override suspend fun collect(collector: FlowCollector<AdditionComposables?>) {
        upstream.collect(AdditionViewModelMap9Collector(collector, `$this`))
    }
}
