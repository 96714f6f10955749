/*
 * Builds the comments screen state from the scroll event, items, product state and loading flag,
 * and always takes the title from the product_comments string resource.
 */
package pl.velvirix.ui.feature.product.comments

import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.ProductUiState

private fun combineUiState(
    scrollEvent: ProductCommentsViewModel.ScrollEvent,
    items: List<Any>,
    state: ProductUiState,
    isLoading: Boolean
) = ProductCommentsUiState(
    title = DeferrableStrings.fromResource(
        R.string.product_comments
    ),
    items = items,
    isLoading = isLoading,
    scrollEvent = scrollEvent,
    productUiState = state
)
