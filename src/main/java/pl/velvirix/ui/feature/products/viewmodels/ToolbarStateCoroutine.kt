/*
 * Derives the inspiration toolbar state from optional details and two search flags, producing the
 * subtitle, two phase flags and a search bar variant.
 */
package pl.velvirix.ui.feature.products.viewmodels

import c3.r0_2
import pl.velvirix.ui.feature.products.ProductsUiState

private fun toolbarStateCoroutine(
    details: ProductsUiState.HeaderState.Inspiration.InspirationDetails?,
    searchActive: Boolean,
    transparent: Boolean,
    searchBarValue: r0_2,
): ProductsUiState.ToolbarState.InspirationToolbarState {
    // Null details, or a null subtitle, give an empty subtitle.
    val subtitle = details?.subtitle.orEmpty()
    // Missing details count as both pre-inspiration and active inspiration
    val preInspirationOrNoDetails = details == null || details.preInspiration
    // An active search takes precedence over transparency, and only the active variant carries
    // searchBarValue. With both flags false, the default variant is used.
    val searchBarState = when {
        searchActive -> ProductsUiState.ToolbarState.InspirationToolbarState.SearchBarState.ActiveSearchBarState(searchBarValue)
        transparent -> ProductsUiState.ToolbarState.InspirationToolbarState.SearchBarState.TransparentSearchBarState
        else -> ProductsUiState.ToolbarState.InspirationToolbarState.SearchBarState.DefaultSearchBarState
    }
    // When details are present, this flag is the negation of preInspirationOrNoDetails, so exactly
    // one of the two flags is true.
    val activeInspirationOrNoDetails = details == null || !details.preInspiration
    return ProductsUiState.ToolbarState.InspirationToolbarState(
        preInspirationOrNoDetails,
        subtitle,
        searchBarState,
        activeInspirationOrNoDetails
    )
}
