/*
 * Callback that forwards the result's productCountsValue and the list info's identifier to
 * onAddToListsRequested, so the request is tied to one specific list.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult

internal class ShoppingListResultAction(
    private val model: ShoppingListViewModel,
    private val result: ShoppingListFragmentResult,
    private val info: CustomerPurchaseListInfo
) : () -> Unit{
    override fun invoke() {
        model.onAddToListsRequested(result.productCountsValue, info.identifier)
    }
}
