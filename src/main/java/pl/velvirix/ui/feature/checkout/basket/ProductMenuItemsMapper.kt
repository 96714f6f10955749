/*
 * Builds the popup menu entries for one basket item from the latest purchase lists and comparator
 * product ids. It counts the purchase lists that already hold the item's product, turns that count
 * into an OnList value, and asks the view model for the product, on-list, comparator and remove
 * entries.
 */
package pl.velvirix.ui.feature.checkout.basket

import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_ui_common.OnList
import com.gojuno.koptional.Optional

internal class ProductMenuItemsMapper(
    private val model: BasketViewModel,
    private val item: BasketViewModel.BasketAction.BasketItem2
) : suspend (Optional<List<CustomerPurchaseListInfo>>, List<String>) -> List<PopupMenuNavigationItem> {
    override suspend fun invoke(
        purchaseLists: Optional<List<CustomerPurchaseListInfo>>,
        comparatorIds: List<String>
    ): List<PopupMenuNavigationItem> {
        val purchaseListsInfo = purchaseLists.toNullable()
        val comparators = comparatorIds
        // Number of purchase lists that already contain this product.
        val listsAmount = if (purchaseListsInfo != null) {
            purchaseListsInfo.count { info ->
                info.items.any { it.id == item.productId }
            }
        } else null

        val onList = OnList.fromCount(listsAmount)
        // Always returns exactly four entries in this fixed order, one from each view model
        // builder.
        return listOf(
            model.getProductItem(item.productId),
            model.buildOnListMenuItem(item, onList),
            model.buildProductItem(item, comparators),
            model.buildRemoveMenuItem(item.productId)
        )
    }
}
