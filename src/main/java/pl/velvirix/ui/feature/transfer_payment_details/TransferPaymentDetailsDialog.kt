/*
 * Renders a scrollable drawer that lists transfer payment details as copyable sections and shows a
 * snackbar for UI messages. The caller owns all state. uiState supplies the sections, a pending
 * message and a pending command, and the callbacks report copy taps and acknowledge handled
 * messages and commands. Each command is handled once in a LaunchedEffect, which either closes the
 * drawer or puts text on the clipboard. It is then cleared through clearCommand so it is not
 * replayed.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text

import androidx.compose.ui.text.font.FontWeight

import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.feature.transfer_payment_details.composables.TransferPaymentDetailsCopyableSection
import pl.velvirix.ui.feature.transfer_payment_details.composables.TransferPaymentDetailsCopyableSectionItem
import pl.velvirix.ui.spacer

import androidx.compose.ui.res.stringResource

import androidx.compose.ui.text.AnnotatedString

@Composable
internal fun TransferPaymentDetailsDialog(
    uiState: TransferPaymentDetailsUiState,
    onCopyableSectionCopyClick: (TransferPaymentDetailsCopyableSectionItem) -> Unit,
    clearUiMessage: () -> Unit,
    close: () -> Unit,
    clearCommand: () -> Unit,
) {
    // snackbarRenderer holds the clipboard manager of the current composition. It is read here
    // because the LaunchedEffect coroutine body is not a composable context and cannot read
    // composition locals.
    val snackbarRenderer = LocalClipboardManager.current
    // The host is remembered so the same instance survives recomposition, and XDSnackbar and
    // HandleMessage share it.
    val releasableSnackbarSource = remember { SnackbarHostState() }

    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.transfer_payment_details_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 16.dp),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
            )
            spacer(12.dp)
            uiState.copyableSections.forEachIndexed { index, section ->
                TransferPaymentDetailsCopyableSection(
                    item = section,
                    onCopyClick = onCopyableSectionCopyClick,
                    modifier = Modifier.padding(horizontal = 24.dp),
                )
                // The last section gets a 12.dp gap instead of 16.dp, so three sections are
                // followed by gaps of 16, 16 and 12.
                spacer(if (index == uiState.copyableSections.lastIndex) 12.dp else 16.dp)
            }

            XDSnackbar(
                snackbarHostState = releasableSnackbarSource,
                onDismiss = { clearUiMessage(); releasableSnackbarSource.currentSnackbarData?.dismiss() },
            )

            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = releasableSnackbarSource,
                onMessage = { clearUiMessage() },
            )
        }
    }

    // The effect is keyed on the command, so it restarts only when the command value changes.
    // Clearing it afterwards resets the key to null, which lets an equal command fire again later.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                TransferPaymentDetailsViewModel.ClipboardEvent.ClipboardIdle -> close()
                is TransferPaymentDetailsViewModel.ClipboardEvent.CopyTextToClipboard -> snackbarRenderer.setText(
                    AnnotatedString(command.text),
                )
            }
            // This runs after either branch, so each command is consumed exactly once.
            clearCommand()
        }
    }
}

@XDPreview
@Composable
private fun TransferPaymentDetailsDialogPreview() {
    TransferPaymentDetailsDialog(
        uiState = TransferPaymentDetailsUiState.EMPTY,
        onCopyableSectionCopyClick = { },
        clearUiMessage = { },
        close = { },
        clearCommand = { },
    )
}
