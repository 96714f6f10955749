/*
 * Builds and publishes the popup menu for one product. The shopping lists flow and the comparator
 * flow are joined with Flows.combineLatest. Each pair of values goes through MenuItemsCombiner to
 * become menu entries, and each resulting list goes through MenuItemsCollector, which writes a
 * ShowPopupMenu action into the view model's UI state. The call suspends for as long as the
 * combined flow keeps emitting.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.ui.util.PopupMenuCoordinates

class LaunchMenuItemsContinuation(
    private val model: ProductsViewModel,
    private val tag: ProductsViewModel.ProductItemTag,
    private val query: String,
    private val canUseShort: Boolean,
    private val coordinates: PopupMenuCoordinates,
) {
    suspend operator fun invoke() {
        val shoppingListsFlow: Flow<ua.b> =
            model.getShoppingListsRepository().getShoppingLists()
        val comparatorFlow: Flow<List<String>> =
            model.getComparatorRepository().getComparatorItems()

        val combiner: MenuItemsCombiner = MenuItemsCombiner(model, tag, query, canUseShort)
        val combined: Flow<List<PopupMenuNavigationItem?>> = Flows.combineLatest(
            shoppingListsFlow,
            comparatorFlow,
            combiner::invoke
        )

        val collector: MenuItemsCollector = MenuItemsCollector(model, coordinates)
        val collected: Flow<List<PopupMenuNavigationItem?>> = combined.onEach(collector::invoke)

        // The bare collect() is the terminal call that runs the chain. Without it the onEach step,
        // and so the UI update, never runs.
        collected.collect()
    }
}
