/*
 * Registers the renting screen in type-safe Compose navigation. navigateToRenting pushes a
 * RentingRoute holding the product id, and rentingScreen declares the destination that decodes
 * that route and gets a RentingViewModel from Koin with the id. The screen's UI events call
 * view-model methods. Navigation commands the view model emits are forwarded to the caller's
 * onNavigate.
 */
package pl.velvirix.feature.product.renting.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.product.renting.RentingScreen
import pl.velvirix.feature.product.renting.RentingViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand

fun NavController.navigateToRenting(productId: String, navOptions: NavOptions? = null) {
    navigate(RentingRoute(productId), navOptions)
}

fun NavGraphBuilder.rentingScreen(onNavigate: (Any) -> Unit) {
    composable<RentingRoute> { backStackEntry ->
        val route: RentingRoute = backStackEntry.toRoute()
        // The decoded product id is handed to Koin as a parameter, so the view model receives it
        // when created.
        val viewModel: RentingViewModel = koinViewModel(parameters = { parametersOf(route.productId) })
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        RentingScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onCancelClick = viewModel::onBackClick,
            onContinueClick = viewModel::openRentPeriodLink,
            onBasicInfoCheckMoreClick = viewModel::openRentingInfo,
            onRentingPeriodMonthsClick = viewModel::selectPeriod,
            onFaqQuestionTitleClick = viewModel::toggleFaq,
            onFaqMoreInfoClick = viewModel::openTermsOfService,
            clearUIMessage = viewModel::clearError,
        )

        HandleNavigationCommand(
            navigationCommandFlow = viewModel.commands,
            onNavigate = onNavigate,
        )
    }
}
