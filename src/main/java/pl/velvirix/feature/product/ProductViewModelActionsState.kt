/*
 * Builds the product screen's action state from the hot-shot stock, the product's online
 * availability, its gift-card flag and comparator data. It derives two out-of-stock flags first
 * and then a comparator status. It then picks the main action by a fixed priority: a sold-out hot
 * shot, then an out-of-stock product, then temporary unavailability or a hidden price, and
 * otherwise add to basket. The refresh flag passes straight through as the loading state.
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList

internal fun productViewModelActionsState(
    isRefreshing: Boolean,
    hotShot: HotShot?,
    comparedNames: List<String>,
    comparatorId: String?,
    productDetails: ProductDetails?,
    shoppingListItem: ProductOnShoppingList
): ProductViewModel.ProductActionsState {
    // A null hot shot never counts as sold out; with promotionTotalCount 10 and saleCount 10 the
    // remainder is 0 < 1, so it is sold out, while with 9 sold, 1 remains and it is not.
    val hotShotOutOfStock = hotShot != null && (hotShot.promotionTotalCount - hotShot.saleCount) < 1
    // Null details or a null availability code fall to else and count as in stock.
    val productOutOfStock = when (productDetails?.onlineAvailability?.availabilityCode) {
        "unavailable", "temporary_unavailable" -> true // out of stock
        else -> false
    }

    // For a gift card the id is cleared, so the classify step below is skipped.
    var comparatorProductId: String? = comparatorId
    if (comparatorId != null) {
        if ((productDetails?.isGiftCard).booleanOrFalse()) {
            comparatorProductId = null // such products are not offered for comparison
        }
    }
    
    val categoryNames = productDetails?.category
    // With no id left, the null result is replaced by ProductInComparator.Unavailable.
    val productInComparator = (if (comparatorProductId != null) {
        ProductInComparator.classify(comparatorProductId, categoryNames, comparedNames)
    } else {
        null
    }).orDefault(ProductInComparator.Unavailable)

    // Branch order matters: a sold-out hot shot wins even when the product itself is available.
    val mainAction = when {
        hotShotOutOfStock -> ProductMainAction.SOLD_OUT
        productOutOfStock -> when {
            // With no substitutes, a temporarily unavailable product offers a notification and an
            // unavailable one offers asking for similar items; any substitutes lead to checking
            // similar products.
            productDetails?.substituteProducts.isNullOrEmpty() -> when (productDetails?.onlineAvailability?.availabilityCode) {
                "temporary_unavailable" -> ProductMainAction.NOTIFY_ABOUT_AVAILABILITY
                else -> ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS
            }
            else -> ProductMainAction.CHECK_SIMILAR_PRODUCTS
        }
        else -> when (productDetails?.onlineAvailability?.availabilityCode) {
            "temporary_unavailable" -> ProductMainAction.NOTIFY_ABOUT_AVAILABILITY
            else -> when {
                // Only an explicit false hides the price here; a null priceInfo still leads to
                // ADD_TO_BASKET.
                productDetails?.priceInfo?.isPriceVisible == false -> ProductMainAction.NOTIFY_ABOUT_AVAILABILITY
                else -> ProductMainAction.ADD_TO_BASKET
            }
        }
    }

    return ProductViewModel.ProductActionsState(
        inComparator = productInComparator,
        mainAction = mainAction,
        mainActionLoading = isRefreshing,
        onShoppingList = shoppingListItem
    )
}
