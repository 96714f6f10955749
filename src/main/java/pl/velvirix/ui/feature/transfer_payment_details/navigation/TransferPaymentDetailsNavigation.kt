/*
 * Opens and renders a transfer-payment-details bottom sheet through type-safe navigation. The
 * caller's route value travels wrapped in a serializable destination and is decoded from the back
 * stack entry. In the details case it drives a Koin view model, built from the price and transfer
 * title, whose state and callbacks feed the dialog.
 */
package pl.velvirix.ui.feature.transfer_payment_details.navigation

import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.toRoute
import navigation.serializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsDialog
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsRoutes
import pl.velvirix.ui.feature.transfer_payment_details.TransferPaymentDetailsViewModel
import kotlin.reflect.typeOf

fun NavController.navigateToTransferPaymentDetails(
    route: TransferPaymentDetailsRoutes,
    navOptions: NavOptions? = null,
) {
    // The payload is wrapped so the navigation library can serialize it as the destination's
    // single argument.
    navigate(route = TransferPaymentDetailsRoute(route), navOptions = navOptions)
}

/**
 * Without this type map entry, the nested route type could not be decoded from the navigation
 * arguments.
 */
fun NavGraphBuilder.transferPaymentDetailsDialog(
    close: () -> Unit,
) = bottomSheet<TransferPaymentDetailsRoute>(
    typeMap = mapOf(
        typeOf<TransferPaymentDetailsRoutes>() to serializableNavType<TransferPaymentDetailsRoutes>(),
    ),
    deepLinks = emptyList(),
) { backStackEntry ->
    val route: TransferPaymentDetailsRoutes by remember {
        // Decoded once per back stack entry and remembered, so recomposition does not parse the
        // arguments again.
        mutableStateOf(backStackEntry.toRoute<TransferPaymentDetailsRoute>().route)
    }
    route.let {
        // Any other route case leaves the sheet empty.
        if (it is TransferPaymentDetailsRoutes.TransferPaymentDetails) {
            val viewModel: TransferPaymentDetailsViewModel = koinViewModel(parameters = {
                parametersOf(it.price, it.transferTitle)
            })
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            TransferPaymentDetailsDialog(
                uiState = uiState,
                onCopyClicked = viewModel::onCopyableSectionCopyClick,
                clearSnackbar = viewModel::clearUiMessage,
                close = close,
                clearClipboard = viewModel::clearCommand,
            )
        }
    }
}
