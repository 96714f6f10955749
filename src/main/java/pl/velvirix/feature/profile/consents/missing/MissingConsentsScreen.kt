/*
 * Renders a screen with a header, a column of expandable consent items and a bottom bar built from
 * the back and accept callbacks. All data arrives in uiState and every user action leaves through
 * a callback, so the only state held here is the remembered snackbar host. A message in uiState is
 * shown through that host and then cleared with clearUIMessage. A command in uiState is run once
 * inside a coroutine by HandleCommand and then cleared with clearCommand.
 */
package pl.velvirix.feature.profile.consents.missing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.consents.missing.MissingConsentsViewModel.Effect
import pl.velvirix.feature.profile.consents.missing.composables.MissingConsentsFooter
import pl.velvirix.feature.profile.consents.missing.composables.MissingConsentsHeader
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.consent.ExpandableConsent
import pl.velvirix.lib_ui_common.consent.ExpandableConsentItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.paddingWithPaddingValues
import pl.velvirix.ui.spacer

@Composable
internal fun MissingConsentsScreen(
    uiState: MissingConsentsUiState,
    onBack: () -> Unit,
    onAcceptConsentsClick: () -> Unit,
    onConsentClick: (ExpandableConsentItem) -> Unit,
    onExpandClick: (ExpandableConsentItem) -> Unit,
    onRegulationConsentClick: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onOpenPdf: (String) -> Unit,
    onFragmentResultSet: (Boolean, Boolean) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // lost when uiState changes. XDSnackbar and HandleMessage must share this same host.
    val releasableSnackHost = remember {
        SnackbarHostState()
    }

    // System back goes to onBack, the same callback handed to the footer, so both exits follow one
    // path.
    BackHandler {
        onBack()
    }

    // The empty topBar leaves no top bar, and the Scaffold's paddingValues are applied to the
    // column so the list is not drawn under the bottom bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = { },
        bottomBar = {
            MissingConsentsFooter(onBack, onAcceptConsentsClick)
        },
        containerColor = XDThemeValues.colors.background,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingWithPaddingValues(
                        paddingValues = paddingValues,
                        horizontal = 4.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                MissingConsentsHeader()
                spacer(16.dp)
                // One ExpandableConsent is drawn per item, in list order; an empty list leaves
                // only the header and the 16 dp spacer. The click and expand callbacks take an
                // ExpandableConsentItem, which lets the caller tell which consent was touched.
                uiState.consents.forEach { consent ->
                    ExpandableConsent(
                        item = consent,
                        onClick = onConsentClick,
                        onExpandClick = onExpandClick,
                        onRegulationClick = onRegulationConsentClick,
                        onLinkClick = onLinkClicked,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .fillMaxWidth()
                    )
                    // The spacer follows every item, the last one included, so the list ends with
                    // an 8 dp gap.
                    spacer(8.dp)
                }
            }

            XDSnackbar(
                snackbarHostState = releasableSnackHost,
                onDismiss = {
                    clearUIMessage()
                    releasableSnackHost.currentSnackbarData?.dismiss()
                }
            )

            HandleMessage(message = uiState.uiMessage, snackbarHostState = releasableSnackHost) {
                // Clearing the message removes it from state, so a later recomposition does not
                // hand it to HandleMessage again.
                clearUIMessage()
            }
        }
    )

    // A command is dispatched only while command is non-null. Clearing it ends the dispatch
    // on the next composition.
    uiState.command?.let { command ->
        HandleCommand(
            command = command,
            onOpenPdf = onOpenPdf,
            onFragmentResultSet = onFragmentResultSet,
            clearCommand = clearCommand
        )
    }

    ComposableLifecycle(onResume = onResume)
}

@Composable
private fun HandleCommand(
    command: Effect,
    onOpenPdf: (String) -> Unit,
    onFragmentResultSet: (Boolean, Boolean) -> Unit,
    clearCommand: () -> Unit,
) {
    // Keyed on command, so the effect restarts only when a command that is not equal to the
    // previous one arrives. An equal command that stays in state is not run twice.
    LaunchedEffect(command) {
        // Any Effect other than these two does nothing here, but it still reaches clearCommand
        // below.
        when (command) {
            is Effect.OpenPdf -> {
                onOpenPdf(command.url)
            }

            is Effect.SetFragmentResult -> {
                // Both flags are passed in the order consentsAccepted, accountConnected.
                onFragmentResultSet(command.consentsAccepted, command.accountConnected)
            }

            else -> Unit
        }

        // This runs after every branch, so each command is consumed exactly once. If either
        // callback throws, this line is skipped and the command stays in state.
        clearCommand()
    }
}

@XDPreview
@Composable
private fun ContentPreview() {
    // The samples mix checked and unchecked, expanded and collapsed, with and without a
    // description, and with and without the error flag.
    val consents = listOf(
        ExpandableConsentItem(
            consentText = "Consent #1".toDeferrableString(),
            isChecked = false,
            descriptionText = "Description".toDeferrableString(),
            expanded = false,
            showError = true,
            tag = "1"
        ),
        ExpandableConsentItem(
            consentText = "Consent #2".toDeferrableString(),
            isChecked = false,
            descriptionText = null,
            expanded = false,
            showError = false,
            tag = "2"
        ),
        ExpandableConsentItem(
            consentText = "Consent #3".toDeferrableString(),
            isChecked = true,
            descriptionText = "Description".toDeferrableString(),
            expanded = true,
            showError = true,
            tag = "3"
        ),
        ExpandableConsentItem(
            consentText = "Consent #4".toDeferrableString(),
            isChecked = false,
            descriptionText = null,
            expanded = false,
            showError = false,
            tag = "4"
        )
    )

    // A null uiMessage and a null command mean the preview shows no snackbar and starts no effect,
    // and every callback does nothing.
    MissingConsentsScreen(
        uiState = MissingConsentsUiState(
            consents = consents,
            uiMessage = null,
            command = null
        ),
        onBack = {},
        onAcceptConsentsClick = {},
        onConsentClick = {},
        onExpandClick = {},
        onRegulationConsentClick = {},
        onLinkClicked = {},
        onOpenPdf = {},
        onFragmentResultSet = { _, _ -> },
        clearUIMessage = {},
        clearCommand = {},
        onResume = {}
    )
}
