/*
 * Keeps the toolbar popup menu in step with comparator changes, snackbar state and the search
 * query by combining them with ToolbarMenuItemsBuilder.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ToolbarMenuItemsUpdates(
    private val model: ProductsViewModel,
    private val coordinates: PopupMenuCoordinates,
) {
    /**
     * Null entries are dropped from each combined list before it is posted as a ShowPopupMenu
     * action. collect suspends the caller until the combined flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) = Flows
        .combineLatest(
            model.comparatorRepository.observeChanges(),
            model.getSnackbarState(),
            model.getSearchQueryFlow(),
            ToolbarMenuItemsBuilder(),
        )
        .map { it.filterNotNull() }
        .onEach(ToolbarMenuItemsCollector(model, coordinates)::emit)
        .collect()
}
