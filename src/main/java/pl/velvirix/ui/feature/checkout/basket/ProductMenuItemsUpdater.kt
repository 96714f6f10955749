/*
 * Keeps one item's popup menu current while purchase lists or comparator contents change. It
 * combines the shopping-list repository's UI state flow with the comparator repository's product
 * ids, maps each latest pair through ProductMenuItemsMapper and writes every result to basket
 * state through ProductMenuItemsSink.
 */
package pl.velvirix.ui.feature.checkout.basket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.ui.util.PopupMenuCoordinates

internal class ProductMenuItemsUpdater(
    private val model: BasketViewModel,
    private val item: BasketViewModel.BasketAction.BasketItem2,
    private val coords: PopupMenuCoordinates?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listsFlow = model.shoppingListsRepository.uiStateFlow
        val comparatorsFlow = model.comparatorRepository.productIds
        Flows.combineLatest(
            listsFlow,
            comparatorsFlow,
            ProductMenuItemsMapper(model, item)
        )
            .onEach(ProductMenuItemsSink(model, coords))
            .collect()
    }
}
