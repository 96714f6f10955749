/*
 * Mirrors each emitted response into the model's contentFlow, overwriting the previous value so it
 * holds the most recently emitted response.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import resource.LastOrderResponse

class StateUpdateCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<LastOrderResponse> {

    override suspend fun emit(response: LastOrderResponse) {
        model.contentFlow.update {
            response
        }
    }
}
