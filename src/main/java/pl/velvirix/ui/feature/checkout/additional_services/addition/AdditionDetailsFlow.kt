/*
 * Cold flow that turns Additions into product details: every collect call collects upstream again
 * and passes each Addition through AdditionDetailsCollector before it reaches the caller.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.AdditionProductDetails

internal class AdditionDetailsFlow(private val upstream: Flow<Addition?>) : Flow<AdditionProductDetails?> {

    public override suspend fun collect(collector: FlowCollector<AdditionProductDetails?>) {
        upstream.collect(AdditionDetailsCollector(collector))
    }
}
