/*
 * Registers a bottom-sheet destination for the additional service description, plus a
 * NavController helper that opens it. The helper puts the requesting fragment into a serializable
 * route. The destination decodes the route and hands that fragment to a Koin-created view model.
 * It then draws the dialog from the view model's collected UI state.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import app.navigation.kotlinSerializableNavType
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionDialog
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionViewModel

/**
 * The typeMap entry is needed because the route's argument is a custom serializable type; without
 * a NavType for it, the route cannot be encoded or decoded.
 */
fun NavGraphBuilder.additionalServiceDescriptionDialog(
    onNavigateBack: () -> Unit,
    onClose: () -> Unit,
) = bottomSheet<AdditionalServiceDescriptionRoute>(
    typeMap = mapOf(
        typeOf<AdditionalServiceDescriptionRequestingFragment>() to kotlinSerializableNavType<AdditionalServiceDescriptionRequestingFragment>(),
    ),
) { navBackStackEntry ->
    val route = navBackStackEntry.toRoute<AdditionalServiceDescriptionRoute>()

    // Keyed on the route, so the parameters lambda given to koinViewModel is rebuilt only when the
    // route changes.
    val parameter = remember(route) {
        {
            parametersOf(
                route.requestingFragment
            )
        }
    }
    val viewModel: AdditionalServiceDescriptionViewModel = koinViewModel(parameters = parameter)
    // The flow is collected only while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AdditionalServiceDescriptionDialog(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
        onClose = onClose,
        onClearUiMessage = viewModel::clearUIMessage,
    )
}

/**
 * navOptions comes first with a default, so callers that omit it must pass requestingFragment by
 * name.
 */
fun NavController.navigateToAdditionalServiceDescription(
    navOptions: NavOptions? = null,
    requestingFragment: AdditionalServiceDescriptionRequestingFragment,
) = navigate(AdditionalServiceDescriptionRoute(requestingFragment), navOptions)
