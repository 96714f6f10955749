/*
 * Routes filter-panel actions either to a flag flip on the query flow or to the model's open
 * methods. Only one branch runs per action.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.products.viewmodels.interactor.FiltersInteractor

class FiltersActionCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<FiltersInteractor.Action> {

    /**
     * Actions that match none of the branches below are ignored.
     */
    override suspend fun emit(action: FiltersInteractor.Action) {
        // update retries its lambda if another write races, so the flip always starts from the
        // latest value: false becomes true, and a second toggle makes it false again.
        if (action == FiltersInteractor.Action.ToggleGroupByAlternatives ||
            action == FiltersInteractor.Action.ToggleAlternativesGroup
        ) {
            // Both toggles flip the group-by-alternatives flag of the current query
            model.sortAndQueryFlow.update { current ->
                current.copy(
                    queryField = current.queryField.copy(
                        groupByAlternatives = !current.queryField.groupByAlternatives
                    )
                )
            }
        } else if (action is FiltersInteractor.Action.OpenFilterList) {
            model.openFilterList(action.filterList)
        } else if (action == FiltersInteractor.Action.OpenFilters) {
            model.openFilters()
        } else if (action == FiltersInteractor.Action.OpenSort) {
            model.openSort()
        }
    }
}
