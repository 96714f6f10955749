/*
 * Forwards each Addition's titleAlias to the wrapped collector.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

internal class AdditionViewModelMap6Collector(private val collector: FlowCollector<String>) : FlowCollector<Addition?> {

    public override suspend fun emit(value: Addition?) {
        // A null Addition or a null titleAlias becomes an empty string, so downstream never
        // receives null.
        collector.emit(value?.titleAlias ?: "")
    }
}
