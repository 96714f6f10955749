/*
 * Collects the upstream flow through ReducerFilterIsInstance2Collector, so downstream sees only
 * BasketChanged commands; a fresh collector per collection.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReducerFilterIsInstance2Flow(private val `$this`: Flow<Any?>) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    `$this`.collect(ReducerFilterIsInstance2Collector(collector))
  }
}
