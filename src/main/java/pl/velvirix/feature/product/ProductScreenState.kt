/*
 * Holds one immutable snapshot of what the product screen renders, from list items and messages to
 * toolbar and action state; as a data class it changes only through copy().
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList

data class ProductScreenState(
    val items: List<Any>,
    val uiMessage: UIMessage?,
    val command: ProductViewModel.ProductUiEffect?,
    val showShareAction: Boolean,
    val isScrollEnabled: Boolean,
    val loading: Boolean,
    val productActionsState: ProductViewModel.ProductActionsState,
    val showChatFab: Boolean,
    val productToolbarState: ProductViewModel.ProductToolbarState?,
    val productWidgetsVisible: Boolean,
) {
    companion object {
        /**
         * In the starting state there is nothing to show, nothing is loading, scrolling and the
         * chat button are off, and the product is neither in the comparator nor on the shopping
         * list, with add-to-basket as the main action.
         */
        val defaultState = ProductScreenState(
            items = emptyList(),
            uiMessage = null,
            command = null,
            showShareAction = false,
            isScrollEnabled = false,
            loading = false,
            productActionsState = ProductViewModel.ProductActionsState(
                ProductInComparator.No,
                ProductMainAction.ADD_TO_BASKET,
                false,
                ProductOnShoppingList.NO,
            ),
            showChatFab = false,
            productToolbarState = null,
            productWidgetsVisible = false
        )
    }
}
