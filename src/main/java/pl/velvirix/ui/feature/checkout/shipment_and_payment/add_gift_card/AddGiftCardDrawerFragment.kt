/*
 * Hosts the add-gift-card dialog inside a drawer by rendering the view model's UI state and wiring
 * the dialog's input, focus and clear callbacks to the view model, while close, close-with-result
 * and pushing the usage-conditions route go through the drawer router.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

class AddGiftCardDrawerFragment : BaseDrawerFragment<AddGiftCardRoute>() {
    /**
     * Resolved lazily through Koin the first time FragmentContent reads it.
     */
    private val viewModel: AddGiftCardViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // Each new uiState emission recomposes the dialog with the latest value.
        val uiState by viewModel.uiState.collectAsState()
        AddGiftCardDialog(
            uiState = uiState,
            onCloseClick = viewModel::onCloseClick,
            onErrorAlertCloseClick = viewModel::onErrorAlertCloseClick,
            onCardNumberChange = viewModel::onCardNumberChange,
            onCardNumberFocusChange = viewModel::onCardNumberFocusChange,
            onPinChange = viewModel::onPinChange,
            onPinFocusChange = viewModel::onPinFocusChange,
            onGiftCardUsageConditionsClick = viewModel::onGiftCardUsageConditionsClick,
            onActionClick = viewModel::onActionClick,
            onClose = { drawerRouter.close() },
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            openGiftCardUsageConditions = { route -> drawerRouter.push(route) },
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand
        )
    }
}
