/*
 * Registers a bottom-sheet destination for adding a gift card and offers a helper that navigates
 * to it. Inside the sheet, a Koin-provided view model's state is collected and handed to the
 * dialog. Field edits, focus changes and action clicks go to the view model. Closing, returning a
 * result and opening usage conditions are delegated to the caller's lambdas.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.navigation

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardDialog
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.navigation.AddGiftCardRoute
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.AddGiftCardViewModel

fun NavGraphBuilder.addGiftCardDialog(
    onClose: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    openGiftCardUsageConditions: () -> Unit
) {
    // The destination is keyed by the route's class, so it must match the object passed in
    // navigateToAddGiftCard.
    bottomSheet(AddGiftCardRoute::class) {
        val viewModel = koinViewModel<AddGiftCardViewModel>()

        // Collection pauses while the lifecycle is below STARTED, so updates are not delivered to
        // a hidden sheet.
        val viewState by viewModel.uiState.collectAsStateWithLifecycle()

        AddGiftCardDialog(
            viewState = viewState,
            onCloseClick = viewModel::onCloseClick,
            onDiscardChangesClick = viewModel::onErrorAlertCloseClick,
            onCardNumberChange = viewModel::onCardNumberChange,
            onCardNumberFocusChanged = viewModel::onCardNumberFocusChange,
            onPinChange = viewModel::onPinChange,
            onPinFocusChanged = viewModel::onPinFocusChange,
            onGiftCardUsageConditionsClick = viewModel::onGiftCardUsageConditionsClick,
            onActionClick = viewModel::onActionClick,
            onClose = onClose,
            onCloseWithProposalId = onCloseWithResult,
            openGiftCardUsageConditions = {
                openGiftCardUsageConditions()
            },
            clearErrorMessage = viewModel::clearUIMessage,
            clearAction = viewModel::clearCommand
        )
    }
}

// Navigates to this package's serializable route object.
fun NavController.navigateToAddGiftCard(navOptions: NavOptions? = null) {
    navigate(pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.navigation.AddGiftCardRoute, navOptions)
}
