/*
 * Registers the departments availability destination in a Compose navigation graph and adds a
 * NavController extension that opens it for a product. The destination reads productId back from
 * its back stack entry and passes it to Koin as the view model's parameter. The screen renders the
 * view model's UI state and sends clicks and resume to it. The view model's commands go, with
 * onNavigate, to HandleNavigationCommand.
 */
package pl.velvirix.feature.product.availability.departments.navigation

import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.availability.departments.DepartmentAvailabilityViewModel
import pl.velvirix.feature.product.availability.departments.ProductAvailabilityInDepartmentsScreen
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand

fun NavController.navigateToProductAvailabilityInDepartments(
    productId: String,
    navOptions: NavOptions? = null,
) {
    // The route object carries productId as a typed argument, so callers never build a route
    // string.
    navigate(route = ProductAvailabilityInDepartmentsRoute(productId = productId), navOptions)
}

fun NavGraphBuilder.productAvailabilityInDepartmentsScreen(
    onNavigate: (NavigationCommand) -> Unit,
) {
    composable<ProductAvailabilityInDepartmentsRoute> { backStackEntry ->
        val backStackEntryArgs = backStackEntry.toRoute<ProductAvailabilityInDepartmentsRoute>()
        // Inside composable, koinViewModel uses this back stack entry as its owner, so
        // parametersOf only takes effect when the entry first creates the view model.
        val viewModel = koinViewModel<DepartmentAvailabilityViewModel>(
            parameters = { parametersOf(backStackEntryArgs.productId) },
        )
        ProductAvailabilityInDepartmentsScreen(
            uiState = viewModel.getUiState().collectAsStateWithLifecycle().value,
            onBackClick = viewModel::navigateBack,
            onDepartmentCardClick = viewModel::onDepartmentClick,
            onResume = viewModel::openProductScreen,
        )
        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
