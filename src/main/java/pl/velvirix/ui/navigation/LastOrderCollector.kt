package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

class LastOrderCollector(
    private val collector: FlowCollector<Optional<Int>>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // An empty list gives None instead of zero.
        collector.emit(value.size.takeIf { it > 0 }.toOptional())
    }
}
