/*
 * Renders the change-payment-method screen from a ChangePaymentMethodUIState: a back toolbar, a
 * rounded white list of payment entries and a footer accept button. User actions leave only
 * through the callback parameters, and the screen keeps only list-scroll and snackbar state of its
 * own. Messages in the state are shown as snackbars and cleared through clearUIMessage. A
 * SetResultAndNavigateBack command is consumed in an effect that publishes its result under
 * ChangePaymentMethodResultKey, leaves the screen and then calls clearCommand.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.items.PaymentOption
import pl.velvirix.ui.feature.checkout.items.Payment
import pl.velvirix.ui.paddingWithPaddingValues
import pl.velvirix.R

/**
 * Key under which the chosen result is handed to setResult, so whoever reads the result must use
 * this same string.
 */
const val ChangePaymentMethodResultKey = "ChangePaymentMethodResult"

@Composable
internal fun ChangePaymentMethodScreen(
    uiState: ChangePaymentMethodUIState,
    onAcceptClick: () -> Unit,
    onPaymentMethodClick: (PaymentOption) -> Unit,
    onSelectBankClick: () -> Unit,
    setResult: (String, Any) -> Unit,
    navigateBack: () -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Remembered so the same host survives recomposition and the snackbar shown by HandleMessage
    // is the one XDSnackbar displays and dismisses.
    val snackbarHostState = remember { SnackbarHostState() }
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = stringResource(R.string.change_payment_method),
                navigationIcon = ToolbarNavigationIcon.Back(
                    onClick = {
                        navigateBack()
                    },
                ),
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.change_payment_method_action_button),
                onClick = onAcceptClick,
                isLoadingState = uiState.loading,
                isDisabledState = uiState.isFooterDisabled,
            )
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .paddingWithPaddingValues(paddingValues, 16.dp, 24.dp, 16.dp)
                .background(XDThemeValues.color.white, shape)
                .clip(shape),
            state = lazyListState,
            contentPadding = PaddingValues(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // One Payment row per entry in uiState.paymentItems; entries whose disabled flag is
            // set get a primary-colored border in the list's own rounded shape.
            items(uiState.paymentItems) { item ->
                Payment(
                    item,
                    onPaymentMethodClick,
                    {},
                    {},
                    onSelectBankClick,
                    false,
                    if (item.disabled) {
                        Modifier.border(XDThemeValues.borderWidth.normal, XDThemeValues.color.primary, shape)
                    } else {
                        Modifier
                    },
                )
            }
        }

        // Shown while uiState.loading is true, the same flag that puts the footer button into its
        // loading state, and padded by the scaffold insets.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier
                .padding(paddingValues),
        )

        // Dismissing first clears the message in the UI state, then dismisses whatever snackbar
        // the host is currently showing.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        // The onMessage callback clears the message from the UI state, the same clear used when
        // the snackbar is dismissed.
        pl.velvirix.lib_composables.HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )
    }


    // Keyed on the command, so the effect runs again each time the command value changes, and a
    // null command does nothing.
    LaunchedEffect(key1 = uiState.command) {
        if (uiState.command != null) {
            when (val command = uiState.command) {
                is ChangePaymentMethodViewModel.ChangePaymentMethodCommand.SetResultAndNavigateBack -> {
                    // The result is set before navigateBack, so it is already stored under the key
                    // when the previous screen resumes.
                    setResult(
                        ChangePaymentMethodResultKey,
                        command.result,
                    )
                    navigateBack()
                }

                else -> Unit
            }

            // Every non-null command is cleared, including unhandled ones, which resets the key to
            // null so an equal command sent later changes the key and runs the effect again.
            clearCommand()
        }
    }
}
