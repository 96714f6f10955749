/*
 * Emits true only when the value equals the string "v1", and false for anything else, null
 * included.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector

class SpecialMap4Collector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val shouldScrollUp = value == "v1"
        downstream.emit(shouldScrollUp)
    }
}
