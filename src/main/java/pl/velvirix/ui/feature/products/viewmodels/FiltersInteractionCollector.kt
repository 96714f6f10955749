/*
 * Routes each filter interaction event from the flow to the matching view model call: a navigate
 * event hands over its route, and the two open events show filters or sort.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor

internal class FiltersInteractionCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<FiltersInteractor.Event> {
    override suspend fun emit(value: FiltersInteractor.Event) {
        handleInteraction(value)
    }

    private suspend fun handleInteraction(event: FiltersInteractor.Event) {
        when (event) {
            // Idle and Ignored events are dropped with no effect on the view model.
            FiltersInteractor.Event.Idle,
            FiltersInteractor.Event.Ignored,
            -> {
            }

            is FiltersInteractor.Event.Navigate -> viewModel.callShowFilterList(
                event.route
            )

            FiltersInteractor.Event.OpenFilters -> viewModel.callOpenFilters()
            FiltersInteractor.Event.OpenSort -> viewModel.callOpenSort()
        }
    }
}
