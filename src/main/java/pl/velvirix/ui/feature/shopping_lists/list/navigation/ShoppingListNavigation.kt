/*
 * Connects the shopping-list screen to type-safe Compose navigation. navigateToShoppingList packs
 * a list id into a ShoppingListRoute. shoppingListGraph registers the matching destination, reads
 * that id back from the back stack entry and hands it to a Koin-built ShoppingListViewModel. The
 * screen renders the view model's state, and each user action goes straight to one view model
 * method.
 */
package pl.velvirix.ui.feature.shopping_lists.list.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListViewModel
import pl.velvirix.ui.feature.shopping_lists.list.ShoppingListScreen

/**
 * navOptions is null unless the caller supplies launch or pop behaviour, and it is passed on
 * unchanged.
 */
fun NavController.navigateToShoppingList(
    shoppingListId: String,
    navOptions: NavOptions? = null
) {
    navigate(route = ShoppingListRoute(shoppingListId = shoppingListId), navOptions = navOptions)
}

fun NavGraphBuilder.shoppingListGraph() {
    // The route class is the destination key, so this entry matches only navigation made with a
    // ShoppingListRoute.
    composable<ShoppingListRoute> { entry ->
        val viewModel: ShoppingListViewModel = koinViewModel { parametersOf(entry.toRoute<ShoppingListRoute>().shoppingListId) }
        // Collection pauses while the destination is below the started state, and viewState keeps
        // the last value.
        val viewState by viewModel.uiState.collectAsStateWithLifecycle()
        ShoppingListScreen(
            uiState = viewState,
            onCheckModeToolbarCheckboxClick = { viewModel.toggleAllChecked() },
            onCheckModeToolbarCancelClick = { viewModel.disableCheckMode() },
            onListRemovedMessageShown = { viewModel.onDismissClick() },
            onMoreOptionsClick = { viewModel.onMoreOptionsClick() },
            onNonCheckModeFooterButtonClick = { viewModel.onNonCheckModeFooterClick() },
            onCheckModeFooterDeleteClick = { viewModel.onCheckModeDeleteClick() },
            onCheckModeFooterCopyClick = { viewModel.onCheckModeCopyClick() },
            onCheckModeFooterAddToBasketClick = { viewModel.onCheckModeAddToBasketClick() },
            onEmptyButtonClick = { viewModel.onEmptyListButtonClick(it) },
            onProductClick = { viewModel.onProductClick(it) },
            onLongShoppingListProductClick = { viewModel.toggleCheckMode(it) },
            onShoppingListProductCheckboxClick = { viewModel.onProductCheckedChange(it) },
            onMenuButtonClick = { itemId, itemCoordinates ->
                viewModel.onItemMenuClick(itemId, itemCoordinates)
            },
            onShoppingListProductCountDropdownClick = { viewModel.onProductCountClick(it) },
            clearUIMessage = { viewModel.clearSnackbar() },
            onToolbarNavigationIconClick = { viewModel.onBackClick() },
            clearCommand = { viewModel.clearMenuState() },
            dismissProductMenu = { viewModel.dismissProductMenu() },
            onPopupMenuNavigationItemClick = { viewModel.onMenuActionClick(it) },
        )
    }
}
