package pl.velvirix.ui.feature.shopping_lists.list.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.compose.viewmodel.koinViewModel
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListViewModel
import pl.velvirix.ui.feature.shopping_lists.list.shoppingListScreen

/**
 * Pushes the list screen for the given id; a null navOptions keeps the default navigation
 * behaviour.
 */
fun NavController.navigateToShoppingList(
    shoppingListId: String,
    navOptions: NavOptions? = null
) {
    navigate(route = ShoppingListRoute(shoppingListId = shoppingListId), navOptions = navOptions)
}

fun NavGraphBuilder.shoppingListGraph() {
    // The destination is keyed by the ShoppingListRoute type, so it must match the class passed in
    // navigateToShoppingList.
    composable<ShoppingListRoute> {
        // Resolved from the current back stack entry, so each pushed list gets its own view model.
        val viewModel: ShoppingListViewModel = koinViewModel()
        // Collection pauses while the entry's lifecycle is below STARTED.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        // The screen only receives state; every event is forwarded to the view model.
        shoppingListScreen(
            uiState = viewState,
            onToggleAllChecked = { viewModel.toggleAllChecked() },
            onDisableCheckMode = { viewModel.disableCheckMode() },
            onDismissClick = { viewModel.onDismissClick() },
            onMoreOptionsClick = { viewModel.onMoreOptionsClick() },
            onNonCheckModeFooterClick = { viewModel.onNonCheckModeFooterClick() },
            onCheckModeDeleteClick = { viewModel.onCheckModeDeleteClick() },
            onCheckModeCopyClick = { viewModel.onCheckModeCopyClick() },
            onCheckModeAddToBasketClick = { viewModel.onCheckModeAddToBasketClick() },
            onEmptyListButtonClick = { viewModel.onEmptyListButtonClick(it) },
            onProductClick = { viewModel.onProductClick(it) },
            onToggleCheckMode = { viewModel.toggleCheckMode(it) },
            onProductCheckedChange = { viewModel.onProductCheckedChange(it) },
            onItemMenuClick = { itemId, itemCoordinates ->
                viewModel.onItemMenuClick(itemId, itemCoordinates)
            },
            onProductCountClick = { viewModel.onProductCountClick(it) },
            onClearSnackbar = { viewModel.clearSnackbar() },
            onBackClick = { viewModel.onBackClick() },
            onClearMenuState = { viewModel.clearMenuState() },
            onDismissMenu = { viewModel.dismissProductMenu() },
            onMenuActionClick = { viewModel.onMenuActionClick(it) },
        )
    }
}
