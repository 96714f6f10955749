/*
 * Adapts an Int flow into a Boolean flow. Each collect call collects the upstream again through a
 * new ActivationCollector wrapped around the caller's collector.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivationFlow(private val upstream: Flow<Int>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ActivationCollector(
                collector
            )
        )
    }
}
