/*
 * Emits exactly one value, a_2, into the given collector, then returns.
 */
package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import ua.a_2
import ua.b

private object CountersBadgeEmitter {

    suspend operator fun invoke(collector: FlowCollector<b<Int>>) {
        collector.emit(a_2)
    }
}
