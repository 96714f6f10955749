/*
 * Adds the shopping-lists destination to a type-safe Compose navigation graph and lets callers
 * navigate to it. The destination gets its view model from Koin, collects its UI state in a
 * lifecycle-aware way and wires screen events to view model handlers, except list clicks, which go
 * to the caller.
 */
package pl.velvirix.ui.feature.shopping_lists.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.ui.feature.shopping_lists.ShoppingListsScreen
import pl.velvirix.ui.feature.shopping_lists.ShoppingListsViewModel
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListItem

fun NavController.navigateToShoppingLists(navOptions: NavOptions? = null) {
    // Navigates by the route object itself, so no route string is built; a null navOptions keeps
    // the defaults.
    navigate(ShoppingListsRoute, navOptions)
}

fun NavGraphBuilder.shoppingListsScreen(onShoppingListClick: (ShoppingListItem) -> Unit) {
    composable<ShoppingListsRoute> {
        val viewModel: ShoppingListsViewModel = koinViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        ShoppingListsScreen(
            uiState = uiState,
            onInfoClick = viewModel::onHowToUseClick,
            onActionMoreOptionsClick = viewModel::onActionMoreOptionsClick,
            onEmptyButtonClick = viewModel::onEmptyItemClick,
            onShoppingListClick = { onShoppingListClick(it) },
            onShoppingListToggleButtonClick = viewModel::onMoreClick,
            clearUIMessage = viewModel::consumeUiMessage,
            clearCommand = viewModel::consumeViewEvent,
        )
    }
}
