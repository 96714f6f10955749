/*
 * Passes each listing's name alias downstream, emitting an empty string for a null listing.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.PromotionListing

internal class PromotionListingMapCollector(private val collector: FlowCollector<String>) : FlowCollector<PromotionListing?> {
    override suspend fun emit(value: PromotionListing?) {
        collector.emit(value?.nameAlias.orEmpty())
    }
}
