/*
 * Flow of title strings: each collect subscribes to upstream and passes every Addition through
 * AdditionViewModelMap6Collector, which turns it into its titleAlias.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

internal class AdditionViewModelMap6(private val upstream: Flow<Addition?>) : Flow<String> {

    public override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AdditionViewModelMap6Collector(collector))
    }
}
