/*
 * Maps each upstream Int to a Boolean downstream: zero becomes false, any other value, such as -1,
 * becomes true.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.FlowCollector

internal class ActivationCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value != 0)
    }
}
