/*
 * Narrows each FilterData to the promotion-listing type before passing it on; a null or another
 * subtype makes the cast throw.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

internal class MappingCollector(
    private val downstream: FlowCollector<FilterData.PromotionListing>,
) : FlowCollector<FilterData?> {
    override suspend fun emit(value: FilterData?) {
        downstream.emit(value as FilterData.PromotionListing)
    }
}
