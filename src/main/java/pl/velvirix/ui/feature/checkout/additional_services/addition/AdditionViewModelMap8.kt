/*
 * Maps a flow of pairs, each an ExtendsWith list and a OneOfEntry list, to maps from every
 * OneOfEntry to its feature items; AdditionViewModelMap8Collector computes each map with the
 * AdditionViewModel `$this`.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.ExtendsWith
import pl.velvirix.lib_service.model.OneOfEntry

internal class AdditionViewModelMap8(
    private val upstream: Flow<Pair<List<ExtendsWith>, List<OneOfEntry>>>,
    private val `$this`: AdditionViewModel
) : Flow<Map<OneOfEntry, List<AdditionFeatureItem>?>> {

    public override suspend fun collect(collector: FlowCollector<Map<OneOfEntry, List<AdditionFeatureItem>?>>) {
        upstream.collect(AdditionViewModelMap8Collector(collector, `$this`))
    }
}
