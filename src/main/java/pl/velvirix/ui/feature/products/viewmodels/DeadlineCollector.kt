/*
 * Reacts to each emitted deadline by replacing the model's load job with a countdown, or by
 * clearing the selected filter when the deadline is null.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DeadlineCollector(
    private val model: PromotionListingViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // The old job is cancelled first so that a new deadline replaces any earlier countdown.
        model.loadJob?.cancel()
        if (value != null) {
            model.loadJob = scope.launch(model.dispatcher) {
                PromotionTimerStarter(model, value).invoke(this)
            }
        } else {
            model.selectedFilter.update { null }
        }
    }
}
