/*
 * Forwards each emitted map of availability states to the view model by calling setValue on its
 * availabilityStates, without filtering or merging.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.PromotionProductAvailabilityState

private class AvailabilityMapCollector(private val model: InspirationProductsViewModel) :
    FlowCollector<Map<String, PromotionProductAvailabilityState>> {

    override suspend fun emit(value: Map<String, PromotionProductAvailabilityState>) {
        model.availabilityStates.setValue(value)
    }
}
