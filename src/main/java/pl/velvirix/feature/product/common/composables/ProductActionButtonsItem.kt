/*
 * Holds the state for a product's action buttons: comparator and shopping-list status, the main
 * action with its loading flag, and optional max-buy and rent details.
 */
package pl.velvirix.feature.product.common.composables

import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList
import ui.product.ProductMaxBuyCountType

/**
 * Both `maxBuyCountType` and `rentAction` may be null. As a data class, two items are equal only
 * when all six fields match.
 */
internal data class ProductActionButtonsItem(
    val inComparator: ProductInComparator,
    val mainAction: ProductMainAction,
    val mainActionLoading: Boolean,
    val maxBuyCountType: ProductMaxBuyCountType?,
    val onShoppingList: ProductOnShoppingList,
    val rentAction: RentActionData?,
) {
    /**
     * Holds only the rent price, as a `DeferrableString`.
     */
    data class RentActionData(
        val price: DeferrableString,
    )
}
