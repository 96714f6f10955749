/*
 * Builds a ProductScreenState from ten separately supplied values, copying each parameter into one
 * field without any transformation.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.lib_ui_common.ProductUiState
import pl.velvirix.ui.feature.product.ProductViewModel.ProductAction
import pl.velvirix.ui.feature.product.ProductViewModel.ProductActionsState
import pl.velvirix.ui.feature.product.ProductViewModel.ProductToolbarState

internal class UiStateCombiner {

    /**
     * Parameters map to fields by named argument, not by their own names: desiredSize becomes
     * action, recommendedItems becomes showChat, isProductAdded becomes isAddedToComparison,
     * liquidPosition becomes showComparison, userId becomes actionFailure and sectionTypeFilter
     * becomes toolbarState.
     */
    suspend fun combine(
        contentUiItems: List<Any>,
        productUiState: ProductUiState,
        desiredSize: ProductAction,
        isLoading: Boolean,
        recommendedItems: Boolean,
        isProductAdded: Boolean,
        liquidPosition: ProductActionsState,
        userId: Boolean,
        sectionTypeFilter: ProductToolbarState,
        shouldShowLoading: Boolean
    ): ProductScreenState =
        ProductScreenState(
            productUiItems = contentUiItems,
            productUiState = productUiState,
            action = desiredSize,
            isLoading = isLoading,
            showChat = recommendedItems,
            isAddedToComparison = isProductAdded,
            showComparison = liquidPosition,
            actionFailure = userId,
            toolbarState = sectionTypeFilter,
            shouldShowLoading = shouldShowLoading
        )
}
