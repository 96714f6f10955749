/*
 * Emits one zero into the given Int collector, suspending until it is accepted.
 */
package pl.velvirix.lib_interactor

import kotlinx.coroutines.flow.FlowCollector

internal class InitialWidthEmitter {
    suspend operator fun invoke(collector: FlowCollector<Int>) = collector.emit(0)
}
