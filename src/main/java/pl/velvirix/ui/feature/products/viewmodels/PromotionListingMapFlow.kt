/*
 * A flow of listing names built on a nullable listing flow. Each collector starts its own
 * collection of the source through PromotionListingMapCollector.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.PromotionListing

internal class PromotionListingMapFlow(private val source: Flow<PromotionListing?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PromotionListingMapCollector(collector))
    }
}
