/*
 * Wraps an Int flow so that each collection passes through NonNegativeCollector, hiding negative
 * values downstream.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NonNegativeFlow(private val flow: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(NonNegativeCollector(collector))
    }
}
