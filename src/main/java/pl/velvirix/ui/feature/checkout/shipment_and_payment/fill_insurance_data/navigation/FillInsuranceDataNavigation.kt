/*
 * Registers a bottom-sheet destination for the insurance-data form and gives a typed way to open
 * it. The route's enum argument travels through navigation, is read back from the back-stack entry
 * and is handed to the Koin-built view model. The screen renders that view model's collected state
 * and forwards user events to its methods, while navigation commands it emits go out through
 * onNavigate.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataScreen
import pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data.FillInsuranceDataViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

fun NavGraphBuilder.fillInsuranceDataDialog(
    onNavigate: (NavigationCommand) -> Unit,
    onClose: () -> Unit,
    onSetFragmentResult: () -> Unit,
) {
    // The typeMap is needed because the route holds an enum: type-safe navigation cannot encode
    // that argument without an EnumType entry for it.
    bottomSheet<FillInsuranceDataRoute>(
        typeMap = mapOf(typeOf<FillInsuranceDataType>() to NavType.EnumType(FillInsuranceDataType::class.java))
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<FillInsuranceDataRoute>()
        val viewModel: FillInsuranceDataViewModel = koinViewModel {
            // The selected type becomes the view model's constructor parameter.
            parametersOf(route.fillInsuranceDataType)
        }
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        FillInsuranceDataScreen(
            uiState,
            onClose,
            viewModel::onMainButtonClick,
            viewModel::onTextInputValueChange,
            viewModel::onTextInputFocusChange,
            onSetFragmentResult,
            viewModel::clearCommand,
            viewModel::clearUiMessage
        )

        // Runs alongside the screen, passing each emitted command to onNavigate.
        HandleNavigationCommand(commandFlow = viewModel.commands, onNavigate = onNavigate)
    }
}

fun NavController.navigateToFillInsuranceDataDialog(
    fillInsuranceDataType: FillInsuranceDataType,
    navOptions: NavOptions? = null
) = navigate(FillInsuranceDataRoute(fillInsuranceDataType), navOptions = navOptions)
