/*
 * Singleton callback that receives a LastOrderItem and discards it without effect.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.LastOrderItem

private object StartScreenStartConsumerC : (LastOrderItem) -> Unit {
    override fun invoke(p1: LastOrderItem ) {
    }
}
