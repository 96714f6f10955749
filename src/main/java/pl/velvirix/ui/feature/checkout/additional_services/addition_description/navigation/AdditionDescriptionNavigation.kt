/*
 * Registers the addition description as a bottom sheet destination and offers a typed call that
 * opens it. The route's additionId is decoded from the back stack entry and handed to Koin as the
 * view model's parameter. The sheet then renders the collected state and forwards the close and
 * message-clearing callbacks.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.checkout.additional_services.addition_description.AdditionDescriptionDialog
import pl.velvirix.ui.feature.checkout.additional_services.addition_description.AdditionDescriptionViewModel
import z0.bottomSheet

fun NavGraphBuilder.additionDescriptionDialog(
    onClose: () -> Unit,
) {
    bottomSheet<AdditionDescriptionRoute> {
        val route = it.toRoute<AdditionDescriptionRoute>()
        // Remembered per route, so recompositions reuse the same parameter lambda while the id
        // stays the same.
        val parametersFactory: ParametersDefinition = remember(route) { { parametersOf(route.additionId) } }
        val viewModel = koinViewModel<AdditionDescriptionViewModel>(parameters = parametersFactory)
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        AdditionDescriptionDialog(
            uiState = uiState,
            onClose = onClose,
            clearUIMessage = viewModel::clearUIMessage,
        )
    }
}

/**
 * additionId comes after the optional navOptions, so callers that skip navOptions must pass
 * additionId by name.
 */
fun NavController.navigateToAdditionDescription(
    navOptions: NavOptions? = null,
    additionId: String,
) {
    navigate(
        route = AdditionDescriptionRoute(additionId = additionId),
        navOptions = navOptions,
    )
}
