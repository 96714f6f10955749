/*
 * Wires the bank-selection destination into Compose navigation. One extension navigates to the
 * route, and the other registers it, gets the view model from Koin, observes its state and binds
 * the screen's callbacks to view model methods.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankScreen
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankViewModel

fun NavController.navigateToSelectBank(navOptions: NavOptions? = null) {
    navigate(SelectBankRoute, navOptions)
}

/**
 * The caller supplies setResult, so how results reach the previous destination is decided outside
 * this graph.
 */
fun NavGraphBuilder.selectBankScreen(setResult: (String, Any?) -> Unit) {
    composable<SelectBankRoute> {
        val viewModel = koinViewModel<SelectBankViewModel>()

        // Collection pauses while the lifecycle is below STARTED, so state updates are not applied
        // off-screen.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        SelectBankScreen(
            uiState = state,
            onNavigateUp = viewModel::onBackClick,
            onBankChannelClick = viewModel::selectBankChannel,
            onReadyClick = viewModel::onReadyClick,
            // Passes the selected result back to the previous destination
            setResult = { key, value -> setResult(key, value) },
            clearUIMessage = viewModel::clearState,
            clearCommand = viewModel::clearEvent,
        )
    }
}
