/*
 * Registers a bottom-sheet destination that decodes its typed route and obtains a Koin view model
 * seeded with the route's service type. It then renders the dialog from that view model's state.
 * View-model methods are passed in as the dialog's callbacks, while closing with a result, going
 * back and going forward are delegated to lambdas from the graph owner. The NavController
 * extension builds the same route type, so the type string given there is what this destination
 * reads back.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.additional_services.variants.AdditionalServiceVariantsDialog
import pl.velvirix.ui.feature.checkout.additional_services.variants.AdditionalServiceVariantsViewModel
import pl.velvirix.ui.feature.checkout.additional_services.variants.model.AdditionalServiceVariantsResult

fun NavGraphBuilder.additionalServiceVariantsDialog(
    onCloseWithResult: (requestKey: String, result: AdditionalServiceVariantsResult) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateTo: (destination: String) -> Unit,
    ) = bottomSheet<AdditionalServiceVariantsRoute> { backStackEntry ->
    val route = backStackEntry.toRoute<AdditionalServiceVariantsRoute>()
    val viewModel = koinViewModel<AdditionalServiceVariantsViewModel> {
        parametersOf(route.additionalServiceType)
    }

    // Collection pauses while the lifecycle is below started, so no state updates arrive while the
    // sheet is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    AdditionalServiceVariantsDialog(
        state = state,
        selectVariant = viewModel::onAdditionalServiceOptionClick,
        openDescription = viewModel::onAdditionalServiceOptionInfoClick,
        onCloseWithResult = onCloseWithResult,
        onNavigateBack = onNavigateBack,
        onNavigateTo = onNavigateTo,
        clearError = viewModel::clearUIMessage,
        clearNavigation = viewModel::clearCommand
    )
}

/**
 * Because navOptions comes first with a default, callers that omit it must pass
 * additionalServiceType by name.
 */
fun NavController.navigateToAdditionalServiceVariants(
    navOptions: NavOptions? = null,
    additionalServiceType: String,
) = navigate(AdditionalServiceVariantsRoute(additionalServiceType), navOptions)
