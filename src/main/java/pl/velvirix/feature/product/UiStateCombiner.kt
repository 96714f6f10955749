/*
 * Builds a ProductScreenState from ten separate values by passing them positionally, in the order
 * they are received.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_ui_common.UIMessage

object UiStateCombiner {
    /**
     * Declared suspend, so it must be called from a coroutine. Five of the parameters are Boolean,
     * so if ProductScreenState's parameter order changes, those flags would swap silently without
     * a compile error.
     */
    suspend operator fun invoke(
        items: List<Any>,
        toolbarState: UIMessage,
        buyState: ProductViewModel.ProductUiEffect,
        isFavorite: Boolean,
        giftWrappingDisabled: Boolean,
        isProductLoading: Boolean,
        vitamins: ProductViewModel.ProductActionsState,
        boxPricesExpanded: Boolean,
        toolbarVisibilityState: ProductViewModel.ProductToolbarState,
        productOutOfStock: Boolean,
    ): ProductScreenState = ProductScreenState(
        items,
        toolbarState,
        buyState,
        isFavorite,
        giftWrappingDisabled,
        isProductLoading,
        vitamins,
        boxPricesExpanded,
        toolbarVisibilityState,
        productOutOfStock,
    )
}
