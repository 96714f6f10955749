package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import pl.velvirix.lib_ui_common.delegate.NavigationItem

/**
 * command is null when no navigation is pending, and items holds the menu entries.
 */
data class EvaluatedProductMenuUiState(
    val command: EvaluatedProductMenuViewModel.NavigationAction?,
    val items: List<NavigationItem>
) {
    companion object {
        // Initial state: no pending command and no menu items
        val EMPTY = EvaluatedProductMenuUiState(null, emptyList())
    }
}
