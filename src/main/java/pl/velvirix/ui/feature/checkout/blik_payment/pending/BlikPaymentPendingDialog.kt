/*
 * Renders the pending BLIK payment drawer with a confirm-in-bank prompt while back presses are
 * blocked. Commands arriving in the UI state are handled once in an effect and then cleared, and
 * the composable lifecycle hook forwards resume events to onResume.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.pending

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.blik_payment.pending.composables.BlikPaymentConfirmInBank

@Composable
fun BlikPaymentPendingDialog(
    uiState: BlikPaymentPendingUiState,
    onResume: () -> Unit,
    clearCommand: () -> Unit,
    onNavigateToThankYouPage: () -> Unit,
) {
    // Back presses are swallowed while the payment is pending
    BackHandler {
        // NOP
    }
    DrawerContent(containerColor = XDThemeValues.colors.surface) {
        BlikPaymentConfirmInBank()
    }

    // Keyed on the command, so the effect runs again only when a new command value arrives;
    // clearCommand is called after every non-null command, including ones that are ignored.
    LaunchedEffect(key1 = uiState.command) {
        uiState.command?.let {
            when (it) {
                BlikPaymentPendingViewModel.PendingState.NavigateToThankYouPage -> onNavigateToThankYouPage()
                else -> { /* NOP */
                }
            }
            clearCommand()
        }
    }

    ComposableLifecycle(onResume = onResume)
}

@Preview
@Composable
private fun BlikPaymentPendingDialogPreview() {
    BlikPaymentPendingDialog(
        uiState = BlikPaymentPendingUiState(null),
        onResume = {},
        clearCommand = {},
        onNavigateToThankYouPage = {},
    )
}
