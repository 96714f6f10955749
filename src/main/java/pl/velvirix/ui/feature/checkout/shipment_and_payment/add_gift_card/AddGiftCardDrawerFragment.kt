package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class AddGiftCardDrawerFragment : BaseDrawerFragment<AddGiftCardRoute>() {
    /**
     * Koin scopes this view model to the fragment.
     */
    private val viewModel: AddGiftCardViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Each new uiState emission recomposes the dialog.
        val uiState by viewModel.uiState.collectAsState()
        // Navigation goes through this fragment's router, so the dialog never holds the router
        // itself. The clear callbacks let the view model drop a message or command once the dialog
        // has handled it.
        AddGiftCardDialog(
            uiState = uiState,
            onCloseClick = viewModel::onCloseClick,
            onPrimaryButtonClick = viewModel::onErrorAlertCloseClick,
            onCardNumberChanged = viewModel::onCardNumberChange,
            onCardNumberFocusChanged = viewModel::onCardNumberFocusChange,
            onPinChanged = viewModel::onPinChange,
            onPinFocusChanged = viewModel::onPinFocusChange,
            onUsageConditionsClick = viewModel::onGiftCardUsageConditionsClick,
            onActionClick = viewModel::onActionClick,
            closeDrawer = { router.close() },
            closeDrawerWithResult = { key, result -> router.closeWithResult(key, result) },
            navigateToRoute = { route -> router.push(route) },
            clearErrorMessage = viewModel::clearUIMessage,
            clearAction = viewModel::clearCommand
        )
    }
}
