/*
 * Casts each value to SortAndQuery and emits whether its queryField is valid; a non-null value of
 * another type throws ClassCastException.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.promotion.listings.SortAndQuery

internal class InlinedMap1Collector<T>(
    @JvmField val `$this_unsafeFlow`: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        `$this_unsafeFlow`.emit((value as SortAndQuery).queryField.isValid())
    }
}
