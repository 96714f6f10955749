/*
 * Casts each upstream value to a nullable Addition, maps it to the view model's addition name and
 * forwards that name.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition

internal class NameCollector<T>(
    private val collector: FlowCollector<String?>,
    private val viewModel: AdditionViewModel
) : FlowCollector<T> {
    /**
     * A null addition or null name emits an empty string instead of null.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as Addition?)?.let {
            viewModel.getAdditionNameOf(addition = it)
        } ?: ""
    )
}
