/*
 * Builds the per-product popup menu for the comparator: optional move left/right entries, then
 * shopping list, add to basket and remove entries, all disabled in read-only mode. Neighbouring
 * positions come from the products of the groups matching the selected node, sorted by
 * fixedProductsOrder. The shopping-list label and icon depend on how many purchase lists already
 * contain the product.
 */
package pl.velvirix.ui.feature.comparator

import app.data.NodeId
import pl.velvirix.R
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_service.model.ComparisonGroup
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import com.gojuno.koptional.Optional

internal class ProductMenuItemsBuilder(
    private val model: ComparatorViewModel,
    private val productId: String,
) {

    operator fun invoke(
        navigationParamsState: Optional<NodeId>,
        comparisonGroups: List<ComparisonGroup>,
        readOnly: Boolean,
        busyBasketProductIds: List<String>,
        customerPurchaseListsState: Optional<List<CustomerPurchaseListInfo>>,
        fixedProductsOrder: List<String>,
    ): List<PopupMenuNavigationItem?> {

        // An empty Optional passes null, so the view model decides which groups apply when no node
        // is selected.
        val filterGroupsBySelectedCategory =
            with(model) { comparisonGroups.filterGroupsBySelectedCategory(navigationParamsState.toNullable()) }

        // Ids missing from fixedProductsOrder sort ahead of listed ones. Since sortedWith is
        // stable, they keep their group order. A product present in two groups appears twice, and
        // indexOf finds the first occurrence.
        val fixedOrder = filterGroupsBySelectedCategory
            .flatMap { it.readProducts() }
            .map { it.id }
            .sortedWith(ProductIndexComparator(fixedProductsOrder))

        // An empty Optional counts as no lists, so the product is treated as not on any shopping
        // list.
        val productWithPurchaseList =
            customerPurchaseListsState.toNullable()
                .orEmpty()
                .filter { purchaseList ->
                    purchaseList.items.any { it.id == productId }
                }

        val productWithPurchaseListCount = productWithPurchaseList.size

        // The list always has five slots in fixed order, and the two move slots may be null.
        return listOf(
            // Move left
            if (fixedOrder.indexOf(productId) > 0) {
                // Shown only when the product is not first. For example, with order [a, b, c],
                // product a has index 0 and gets no move-left entry.
                PopupMenuNavigationItem(
                    text = resource(R.string.comparator_product_menu_move_left),
                    icon = XDResources.Icon.LeftLongArrow24,
                    enabled = !readOnly,
                    tag = ComparatorViewModel.ProductMenuAction.MoveLeftAction(productId),
                )
            } else {
                null
            },
            // Move right
            if (fixedOrder.indexOf(productId) < fixedOrder.lastIndex) {
                // Shown while the index is below the last index. Product c in [a, b, c] has index
                // 2, equal to lastIndex, so it gets none. A lone product gets neither move entry.
                // A product absent from fixedOrder (index -1) gets move right whenever the list is
                // not empty.
                PopupMenuNavigationItem(
                    text = resource(R.string.comparator_product_menu_move_right),
                    icon = XDResources.Icon.RightLongArrow24,
                    enabled = !readOnly,
                    tag = ComparatorViewModel.ProductMenuAction.MoveRightAction(productId),
                )
            } else {
                null
            },
            // Shopping list
            PopupMenuNavigationItem(
                text = resource(
                    when (productWithPurchaseListCount) {
                        // With no containing list, the entry offers adding the product.
                        0 -> R.string.comparator_product_menu_add_to_shopping_list
                        // With exactly one list it offers removal, and with two or more it offers
                        // editing across lists.
                        1 -> R.string.comparator_product_menu_remove_from_shopping_list
                        else -> R.string.comparator_product_menu_edit_on_shopping_lists
                    }
                ),
                icon = when (productWithPurchaseListCount) {
                    // The outline heart means the product is on no list, and the solid heart means
                    // it is on at least one.
                    0 -> XDResources.Icon.Heart24
                    else -> XDResources.Icon.HeartSolid24
                },
                enabled = !readOnly,
                tag = ComparatorViewModel.ProductMenuAction.ShoppingListAction(productId),
            ),
            // Add to basket
            PopupMenuNavigationItem(
                text = resource(R.string.comparator_product_menu_add_to_basket),
                textColor = XDResources.Color.Success800,
                icon = XDResources.Icon.Basket24,
                iconColor = XDResources.Color.Success800,
                loading = busyBasketProductIds.contains(productId),
                enabled = !readOnly && !busyBasketProductIds.contains(productId),
                tag = ComparatorViewModel.ProductMenuAction.AddToBasketAction(productId),
            ),
            // Remove
            PopupMenuNavigationItem(
                text = resource(R.string.comparator_product_menu_remove),
                textColor = XDResources.Color.Danger800,
                icon = XDResources.Icon.Bin24,
                iconColor = XDResources.Color.Danger800,
                enabled = !readOnly,
                tag = ComparatorViewModel.ProductMenuAction.RemoveAction(productId),
            ),
        )
    }

}
