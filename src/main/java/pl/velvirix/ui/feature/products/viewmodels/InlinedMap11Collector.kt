/*
 * Sends true downstream for each value that is a Found, and false for any other value.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import order.Found

internal class InlinedMap11Collector<T>(
    @JvmField val `$this_unsafeFlow`: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        `$this_unsafeFlow`.emit(value is Found)
    }
}
