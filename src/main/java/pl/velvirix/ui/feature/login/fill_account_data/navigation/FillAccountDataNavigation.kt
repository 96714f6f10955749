/*
 * Declares and opens a bottom-sheet destination for filling in account data.
 * navigateToFillAccountData pushes a typed route that carries the arguments. fillAccountDataDialog
 * decodes that route, builds a Koin view model from the decoded arguments and feeds its collected
 * state to FillAccountDataDialog. The destination must be registered in the graph before anything
 * navigates to it.
 */
package pl.velvirix.ui.feature.login.fill_account_data.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataArguments
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataDialog
import pl.velvirix.ui.feature.login.fill_account_data.FillAccountDataViewModel

/**
 * The arguments travel inside the route object, so they must be encodable through the type map
 * registered in fillAccountDataDialog; a null navOptions keeps the controller's default navigation
 * behaviour.
 */
fun NavController.navigateToFillAccountData(
    fillAccountDataArguments: FillAccountDataArguments,
    navOptions: NavOptions? = null,
) = navigate(
    route = FillAccountDataRoute(fillAccountDataArguments = fillAccountDataArguments),
    navOptions = navOptions
)

fun NavGraphBuilder.fillAccountDataDialog(
    onNavigate: (String) -> Unit,
    onClose: () -> Unit,
    setResult: (String, Any) -> Unit,
) {
    // The navigation library has no built-in encoding for these custom types, so each one is
    // mapped to its own serializable nav type.
    bottomSheet<FillAccountDataRoute>(
        typeMap = mapOf(
            typeOf<FillAccountDataArguments>() to serializableNavType<FillAccountDataArguments>(),
            typeOf<OnLoginBackTo>() to serializableNavType<OnLoginBackTo>(),
            typeOf<LoginTrigger>() to serializableNavType<LoginTrigger>(),
        ),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<FillAccountDataRoute>()
        // The view model receives the arguments decoded from the route
        val fillAccountDataViewModel = koinViewModel<FillAccountDataViewModel>(
            parameters = { parametersOf(route.fillAccountDataArguments) }
        )
        // The state is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes the dialog.
        val uiState by fillAccountDataViewModel.uiState.collectAsStateWithLifecycle()

        // User input, link clicks and command clearing go to the view model, while onNavigate,
        // onClose and setResult are passed through to the graph's caller.
        FillAccountDataDialog(
            uiState = uiState,
            onSurnameChange = fillAccountDataViewModel::onSurnameChange,
            onSurnameFocusChange = fillAccountDataViewModel::onSurnameFocusChange,
            onNameChange = fillAccountDataViewModel::onNameChange,
            onNameFocusChange = fillAccountDataViewModel::onNameFocusChange,
            onConsentClick = fillAccountDataViewModel::onConsentClick,
            onLinkClick = fillAccountDataViewModel::onLinkClick,
            onRegulationClick = fillAccountDataViewModel::onRegulationClick,
            onNavigate = onNavigate,
            onClose = onClose,
            onBack = fillAccountDataViewModel::onBack,
            clearCommand = fillAccountDataViewModel::clearCommand,
            clearUIMessage = fillAccountDataViewModel::clearUIMessage,
            setResult = { key, value -> setResult(key, value) },
            onRegistrationSuccessful = fillAccountDataViewModel::onRegistrationSuccessful,
            onGoogleSignInInterruptionDialogPrimaryButtonClick = fillAccountDataViewModel::onGoogleSignInInterruptionDialogPrimaryButtonClick,
        )

        // This call receives the same onNavigate callback that is passed to the dialog.
        pl.velvirix.lib_composables.HandleNavigationCommand(onNavigate = onNavigate)
    }
}
