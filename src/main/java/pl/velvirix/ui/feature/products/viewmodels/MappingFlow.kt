/*
 * Wraps a FilterData flow so that collecting it collects the source through MappingCollector,
 * giving a promotion-listing flow; nothing runs until collect is called.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

internal class MappingFlow(
    private val source: Flow<FilterData?>,
) : Flow<FilterData.PromotionListing> {
    override suspend fun collect(collector: FlowCollector<FilterData.PromotionListing>) {
        source.collect(MappingCollector(collector))
    }
}
