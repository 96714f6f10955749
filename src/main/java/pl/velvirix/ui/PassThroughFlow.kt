/*
 * Forwards each upstream value to the collector unchanged and in order. Every collect starts a new
 * collection of upstream.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassThroughFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { ev ->
            collector.emit(ev)
        }
    }
}
