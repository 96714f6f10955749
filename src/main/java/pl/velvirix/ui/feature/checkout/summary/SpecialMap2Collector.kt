/*
 * Casts each emitted value to ua.b and emits what its a() returns downstream; a null value or one
 * of another type makes the cast throw.
 */
package pl.velvirix.ui.feature.checkout.summary

import kotlinx.coroutines.flow.FlowCollector

class SpecialMap2Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit((value as ua.b).a())
    }
}
