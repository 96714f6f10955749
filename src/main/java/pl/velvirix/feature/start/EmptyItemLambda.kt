/*
 * Accepts a LastOrderItem and ignores it, always returning Unit.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.LastOrderItem

object EmptyItemLambda {
    fun consume(item: LastOrderItem) = Unit
}
