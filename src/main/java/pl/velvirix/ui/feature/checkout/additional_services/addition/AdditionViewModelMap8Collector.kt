/*
 * Builds one map for each upstream pair and emits it, keyed by the entries of the pair's second
 * list.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.ExtendsWith
import pl.velvirix.lib_service.model.OneOfEntry

internal class AdditionViewModelMap8Collector(
    private val collector: FlowCollector<Map<OneOfEntry, List<AdditionFeatureItem>?>>,
    private val `$this`: AdditionViewModel
) : FlowCollector<Pair<List<ExtendsWith>, List<OneOfEntry>>> {

    public override suspend fun emit(value: Pair<List<ExtendsWith>, List<OneOfEntry>>) {
        // associateWith keeps entry order, and equal entries collapse into one key. Each value
        // comes from `$this`.mapFeatureItemsOf with the whole first list, so two entries mean two
        // calls with the same ExtendsWith list. An empty second list emits an empty map.
        collector.emit(value.second.associateWith { oneof ->
            `$this`.mapFeatureItemsOf(value.first, oneof)
        })
    }
}
