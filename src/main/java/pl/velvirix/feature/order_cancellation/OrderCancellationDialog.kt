/*
 * Shows a list of cancellation reasons inside a drawer: a bold title, one radio row per reason,
 * and a multiline text field when the state asks for it. All data comes from
 * OrderCancellationUiState, and every user action goes out through a callback, so this composable
 * keeps only its scroll and snackbar host state. A message in the state is shown through the
 * shared snackbar host and cleared with clearUIMessage. A one-shot command in the state is handled
 * in a LaunchedEffect, which sets a result, navigates, and then calls clearCommand.
 */
package pl.velvirix.feature.order_cancellation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.order_cancellation.OrderCancellationRoutes
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.onPressAndClick
import pl.velvirix.ui.spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun OrderCancellationDialog(
    uiState: OrderCancellationUiState,
    onReasonClick: (OrderCancellationViewModel.Reason) -> Unit,
    onTextFieldValueChange: (TextFieldValue) -> Unit,
    setResult: (String, Any) -> Unit,
    navigateTo: (OrderCancellationRoutes) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit
) {
    // Remembered so the scroll position survives recomposition; the column below reads it through
    // verticalScroll.
    val scrollState = rememberScrollState()
    // Created once per composition and shared by XDSnackbar and HandleMessage, so both work on the
    // same host.
    val snackbarState = remember { SnackbarHostState() }

    DrawerContent(
        containerColor = Color.Transparent
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(XDTheme.color.background)
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = stringResource(R.string.order_cancellation_title),
                color = XDTheme.color.textPrimary,
                style = XDTheme.typography.body,
                fontWeight = FontWeight.Bold
            )

            spacer(12.dp)

            // Rows appear in list order. Which row looks selected comes only from each Reason's
            // isSelected flag, so the caller decides the selection after onReasonClick reports the
            // tapped Reason.
            uiState.reasons.forEach { reason ->
                ReasonRadioCell(
                    reason = reason,
                    modifier = Modifier.fillMaxWidth(),
                    onSelect = onReasonClick
                )
            }

            // The field is composed only while showInput is true. Its text is
            // uiState.textFieldValue, so typed text appears only after onTextFieldValueChange
            // feeds it back into the state.
            if (uiState.showInput) {
                spacer(8.dp)

                XDTextInput(
                    data = XDTextInput.Data(
                        text = uiState.textFieldValue,
                        placeholder = stringResource(R.string.order_cancellation_reason_hint),
                        onValueChange = onTextFieldValueChange,
                        maxLines = 4
                    )
                )
            }
        }

        // Dismissing clears the message in the state and closes the current snackbar; the ?. skips
        // closing when no snackbar is showing.
        XDSnackbar(
            snackbarHostState = snackbarState,
            onDismiss = {
                clearUIMessage()
                snackbarState.currentSnackbarData?.dismiss()
            }
        )
        // The trailing lambda clears the message from the state once HandleMessage calls it.
        HandleMessage(uiState.uiMessage, snackbarState) {
            clearUIMessage()
        }
    }
    // Handles one-shot commands emitted for this dialog, then clears them.
    LaunchedEffect(uiState.command) {
        // The effect restarts each time the command changes, and a null command does nothing. For
        // SetFragmentResultAndOpenOrderCancelled, it first sets "orderCancelledResult" to true and
        // then opens the cancelled screen with the command's order number. Any other command is
        // ignored but still cleared.
        uiState.command?.let { command ->
            when (command) {
                is OrderCancellationViewModel.OrderCancellationCommand.SetFragmentResultAndOpenOrderCancelled -> {
                    setResult("orderCancelledResult", true)
                    navigateTo(OrderCancellationRoutes.OrderCancelled(orderNumber = command.orderNumber))
                }
                else -> Unit
            }
            // Clearing sets the key back to null, so a later command equal to this one changes the
            // key again and is handled.
            clearCommand()
        }
    }

}

@MethodMarker
@Composable
private fun OrderCancellationDialogPreview() {
    // Preview with three reasons, the third marked selected, and the text input shown; every
    // callback is a no-op.
    OrderCancellationDialog(
        uiState = OrderCancellationUiState.EMPTY.copy(
            reasons = listOf(
                OrderCancellationViewModel.Reason("Reason 1", false),
                OrderCancellationViewModel.Reason("Reason 2", false),
                OrderCancellationViewModel.Reason("Reason 3", true),
            ),
            showInput = true
        ),
        onReasonClick = {},
        onTextFieldValueChange = {},
        setResult = {  _, _ -> },
        navigateTo = {},
        clearUIMessage = {},
        clearCommand = {}
    )
}

@Composable
private fun ReasonRadioCell(
    reason: OrderCancellationViewModel.Reason,
    modifier: Modifier = Modifier,
    onSelect: (OrderCancellationViewModel.Reason) -> Unit,
) {
    var isSelected by remember { mutableStateOf(false) }

    // The press and click modifier comes before the padding, so the padded area also responds to
    // taps. A click passes this row's Reason to onSelect.
    Row(
        modifier = modifier
            .onPressAndClick(
                onPressChange = { isSelected = it },
                onClick = { onSelect(reason) }
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, Reason("Reason 3", true) draws State.Selected, and a false flag draws
        // State.Unselected.
        XDRadioIcon(
            state = if (reason.isSelected) XDRadioIcon.State.Selected
            else XDRadioIcon.State.Unselected,
            size = XDRadioIcon.IconSize.M,
            disabled = false,
        )
        spacer(8.dp)
        // weight(1f) gives the label the width left after the icon and spacer.
        Text(
            text = reason.reason,
            modifier = Modifier.weight(1f),
            color = XDTheme.color.textPrimary,
            style = XDTheme.typography.body,
        )
    }
}
