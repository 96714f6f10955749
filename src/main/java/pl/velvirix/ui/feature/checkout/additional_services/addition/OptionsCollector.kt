/*
 * Casts each upstream value to a nullable Addition, maps it to the view model's option items and
 * forwards that list.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

internal class OptionsCollector<T>(
    private val collector: FlowCollector<List<Any>>,
    private val viewModel: AdditionViewModel
) : FlowCollector<T> {
    /**
     * A null addition emits an empty list, and a value that is not an Addition throws on the cast.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as Addition?)?.let {
            viewModel.mapOptionsOf(addition = it)
        } ?: emptyList()
    )
}
