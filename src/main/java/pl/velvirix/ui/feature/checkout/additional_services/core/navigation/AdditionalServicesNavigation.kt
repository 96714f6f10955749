/*
 * Registers the additional-services bottom sheet in a navigation graph and provides a
 * NavController shortcut that opens it. The sheet gets its view model from Koin and observes its
 * state. It sends service picks, info requests and clearing calls to that view model, and passes
 * the close, result and navigation callbacks on to the caller.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import org.koin.compose.viewmodel.koinViewModel
import pl.velvirix.ui.feature.checkout.additional_services.core.navigation.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesDialog
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesViewModel

fun NavGraphBuilder.additionalServicesDialog(
    onClose: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    onNavigateTo: (NavigatorDestination) -> Unit
) {
    bottomSheet<AdditionalServicesRoute> {
        val viewModel: AdditionalServicesViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED, so state updates reach the sheet
        // only while it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        AdditionalServicesDialog(
            uiState = uiState,
            onServiceSelected = viewModel::onPickServiceClick,
            onDescriptionRequested = viewModel::onServiceInfoClick,
            onClose = onClose,
            onCloseWithResult = onCloseWithResult,
            onNavigateTo = onNavigateTo,
            clearLoadStatus = viewModel::clearUIMessage,
            clearPendingAction = viewModel::clearCommand
        )
    }
}


/**
 * A null navOptions navigates with the controller's default options.
 */
fun NavController.navigateToAdditionalServices(
    navOptions: NavOptions? = null
) {
    // The route declared in this package, not the imported one used by the dialog
    navigate(pl.velvirix.ui.feature.checkout.additional_services.core.navigation.AdditionalServicesRoute, navOptions)
}
