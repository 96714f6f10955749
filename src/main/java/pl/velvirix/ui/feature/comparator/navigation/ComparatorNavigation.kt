/*
 * Registers the comparator destination in a navigation graph and provides a way to navigate to it.
 * The destination gets its view model from Koin, passes the collected state and event handlers to
 * ComparatorScreen, and hands the view model's commands to the caller's onNavigate, so the graph
 * owner decides what each command does.
 */
package pl.velvirix.ui.feature.comparator.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.ui.feature.comparator.ComparatorScreen
import pl.velvirix.ui.feature.comparator.ComparatorViewModel

fun NavController.navigateToComparator(navOptions: NavOptions? = null) {
    navigate(ComparatorRoute, navOptions)
}

fun NavGraphBuilder.comparatorScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    // The destination is keyed by the ComparatorRoute type, the same one navigateToComparator
    // navigates to.
    composable<ComparatorRoute> {
        // Inside a destination, the view model is scoped to its back stack entry, so it outlives
        // recomposition until the entry is popped.
        val viewModel = koinViewModel<ComparatorViewModel>()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Arguments are positional, so their order must match ComparatorScreen's parameters, or
        // handlers of matching types get silently swapped.
        ComparatorScreen(
            uiState,
            viewModel::onCloseButtonClick,
            viewModel::onToolbarMenuClick,
            viewModel::onComparatorCategoryClick,
            viewModel::onComparatorProductClick,
            viewModel::onComparatorProductMenuClick,
            viewModel::onComparatorAddProductClick,
            viewModel::onComparatorHeaderProductClick,
            viewModel::onComparatorHeaderProductMenuClick,
            viewModel::onComparatorHeaderAddProductClick,
            viewModel::onComparatorProductDepartmentAvailabilityClick,
            viewModel::onComparatorProductInstallmentClick,
            viewModel::onComparatorProductShipmentClick,
            viewModel::onComparatorProductShipmentAvailabilityClick,
            viewModel::onPopupMenuDismissed,
            viewModel::onPopupMenuNavigationItemClick,
            viewModel::onNavigationSwitchClick,
            viewModel::onRemoveAllClickConfirmed,
            viewModel::onRemoveProductConfirmed,
            viewModel::onRemoveProductsFromSelectedCategoryClickConfirmed,
            viewModel::clearUIMessage,
            viewModel::clearCommand,
            viewModel::onResume
        )

        // Each command from the view model reaches onNavigate through this call.
        HandleNavigationCommand(
            viewModel.commands,
            onNavigate
        )
    }
}
