/*
 * Singleton handler that takes a last-order item and returns Unit, ignoring its argument.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.LastOrderItem

object OnBannerSelected {
    fun onBannerSelected(it: LastOrderItem) { /* no-op */ }
}
