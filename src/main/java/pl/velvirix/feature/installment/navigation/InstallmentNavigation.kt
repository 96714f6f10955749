/*
 * Registers a bottom-sheet destination that shows either an installment details screen or an
 * option list, and adds a helper that opens it. The route wraps an InstallmentDialogRoute, and the
 * sheet keeps the screen it shows in local Compose state, so the options screen can switch to
 * another screen without a new destination. Each screen gets a Koin view model built from its
 * route's parameters, draws its dialog from the collected UI state and forwards the view model's
 * commands to the caller's onNavigate.
 */
package pl.velvirix.feature.installment.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.installment.details.InstallmentDetailsDialog
import pl.velvirix.feature.installment.details.InstallmentDetailsViewModel
import pl.velvirix.feature.installment.options.InstallmentOptionsDialog
import pl.velvirix.feature.installment.options.InstallmentOptionsViewModel
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment

/**
 * closeWithResult is passed unchanged to the details dialog with its key and result, while
 * onNavigate receives commands from both dialogs' view models.
 */
fun NavGraphBuilder.addInstallmentNavigation(
    onNavigate: (NavigationCommand) -> Unit,
    closeWithResult: (String, Any?) -> Unit
) {
    // The route's argument types that are not primitives each need a NavType entry here, or the
    // library cannot write them to and read them from the back stack entry.
    bottomSheet<InstallmentRoute>(
        typeMap = mapOf(
            typeOf<InstallmentDialogRoute>() to serializableNavType<InstallmentDialogRoute>(),
            typeOf<InstallmentOptionData>() to serializableNavType<InstallmentOptionData>(),
            typeOf<InstallmentRequestingFragment>() to serializableNavType<InstallmentRequestingFragment>(),
        ),
    ) { backStackEntry ->
        val arguments = backStackEntry.toRoute<InstallmentRoute>()
        // The sheet can switch between its screens without leaving the back stack entry
        var currentRoute by remember { mutableStateOf(arguments.dialogRoute) }

        // Branching on currentRoute rather than arguments lets a navigateTo call swap screens in
        // place, but system back then pops the whole sheet instead of returning to the previous
        // screen.
        when (val route = currentRoute) {
            is InstallmentDialogRoute.Details -> {
                // koinViewModel ties the view model to this back stack entry, so the parameter
                // block only runs when the view model is first created there.
                val viewModel = koinViewModel<InstallmentDetailsViewModel> {
                    parametersOf(route.params)
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                InstallmentDetailsDialog(
                    uiState = uiState,
                    onSelfDepositValueChange = viewModel::onSelfDepositTextChange,
                    onInstallmentAmountValueChange = viewModel::onInstallmentAmountTextChange,
                    onDescriptionLinkClick = viewModel::onDescriptionLinkClick,
                    onAnnualInterestRateClick = viewModel::onAnnualInterestRateClick,
                    onInstallmentAmountChange = viewModel::onInstallmentAmountSliderChange,
                    onCalculateInstallmentClick = viewModel::onCalculateInstallmentClick,
                    onFurtherStepsClick = viewModel::onFurtherStepsClick,
                    clearCommand = viewModel::clearCommand,
                    closeWithResult = { key, result -> closeWithResult(key, result) },
                    onNavigate = { command -> onNavigate(command) },
                )

                // Commands emitted by the view model go straight to onNavigate, while clearCommand
                // is handed to the dialog separately.
                HandleNavigationCommand(
                    commands = viewModel.commands,
                    onNavigate = onNavigate,
                )
            }

            is InstallmentDialogRoute.Options -> {
                val viewModel = koinViewModel<InstallmentOptionsViewModel> {
                    // Koin hands these parameters to the definition by position, so their order
                    // must match how the view model's definition reads them.
                    parametersOf(route.options, route.tag, route.title)
                }
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                InstallmentOptionsDialog(
                    uiState = uiState,
                    onOptionClick = viewModel::onOptionClick,
                    clearCommand = viewModel::clearCommand,
                    navigateTo = { destinationRoute -> currentRoute = destinationRoute },
                )

                HandleNavigationCommand(
                    commands = viewModel.commands,
                    onNavigate = onNavigate,
                )
            }
        }
    }
}

/**
 * Opens the sheet by wrapping the dialog route in InstallmentRoute; with null navOptions the
 * controller's default behaviour applies.
 */
fun NavController.addInstallmentDialog(
    dialogRoute: InstallmentDialogRoute,
    navOptions: NavOptions? = null,
) = navigate(route = InstallmentRoute(dialogRoute), navOptions = navOptions)
