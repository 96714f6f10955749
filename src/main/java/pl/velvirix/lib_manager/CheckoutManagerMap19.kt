/*
 * Adapts an untyped flow of checkout responses into a flow of their insurance parameters by
 * collecting the source through a CheckoutManagerMap19Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.InsuranceParamsResponseV3

class CheckoutManagerMap19(
    private val source: Flow<Any?>
) : Flow<InsuranceParamsResponseV3?> {
    override suspend fun collect(collector: FlowCollector<InsuranceParamsResponseV3?>) {
        source.collect(CheckoutManagerMap19Collector(collector))
    }

}
