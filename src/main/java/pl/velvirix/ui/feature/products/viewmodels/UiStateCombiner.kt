/*
 * Assembles one ProductsUiState from eleven separately produced inputs, passing each one through
 * by name. Only showBadge is taken from the view model instead.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.products.ProductsUiState
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem

class UiStateCombiner(
    private val model: ProductsViewModel,
) {
    /**
     * shouldShowBadge is read fresh on every invoke rather than passed in. As a result, the badge
     * is only as current as the last call, and a change to it alone produces no new state here.
     */
    suspend operator fun invoke(
        action: ProductsViewModel.Action?,
        dialog: UIMessage?,
        productsListDynamic: Boolean,
        noProducts: Boolean,
        productsList: List<Any>,
        toolbarState: ProductsUiState.ToolbarState,
        headerState: ProductsUiState.HeaderState,
        pageProgress: Int?,
        showError: Boolean,
        isLoading: Boolean,
        filterChips: List<FilterChipsItem>,
    ) = ProductsUiState(
        toolbarState = toolbarState,
        headerState = headerState,
        filterChips = filterChips,
        productsList = productsList,
        pageProgress = pageProgress,
        showError = showError,
        showBadge = model.shouldShowBadge(),
        isLoading = isLoading,
        action = action,
        dialog = dialog,
        productsListDynamic = productsListDynamic,
        noProducts = noProducts,
    )
}
