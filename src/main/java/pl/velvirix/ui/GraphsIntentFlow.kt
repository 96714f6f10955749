/*
 * On every collect, this collects upstream through a GraphsIntentCollector, so each value is
 * resolved via MainActivity before it reaches the caller.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GraphsIntentFlow(
    private val upstream: Flow<Any?>,
    private val activity: MainActivity
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(GraphsIntentCollector(collector, activity))
    }
}
