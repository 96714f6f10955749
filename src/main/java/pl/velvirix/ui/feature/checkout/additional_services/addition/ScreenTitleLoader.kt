/*
 * Emits one title produced by empty() and then returns, so it can serve as a flow builder block.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import text.empty

internal class ScreenTitleLoader : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) = collector.emit(empty())
}
