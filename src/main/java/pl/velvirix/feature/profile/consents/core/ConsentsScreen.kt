package pl.velvirix.feature.profile.consents.core

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.consents.core.composables.ConsentHeader
import pl.velvirix.feature.profile.consents.core.composables.ConsentSelectAll
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.Consent
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues

/**
 * The account's consents: an optional info header, an optional select-all row, one row per
 * consent and a save button. Every action goes to a callback; the pending command of [state] is
 * handled once and then cleared.
 */
@Composable
fun ConsentsScreen(
    state: ConsentsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    updateConsents: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onSelectAllConsentsClick: (allSelected: Boolean) -> Unit,
    onConsentClick: (ConsentItem) -> Unit,
    onLinkClick: (String) -> Unit,
    onRegulationClick: () -> Unit,
    finishWithSuccess: () -> Unit,
    finishWithWaiting: (String) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val allSelected = state.consents.isNotEmpty() && state.consents.all { it.checked }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.title_my_consents),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
            )
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                if (state.showConsentsInfoHeader) {
                    item { ConsentHeader(onPrivacyPolicyClick = onPrivacyPolicyClick) }
                }
                if (state.showSelectAllConsents) {
                    item {
                        ConsentSelectAll(checked = allSelected) { onSelectAllConsentsClick(allSelected) }
                    }
                }
                items(state.consents) { consent ->
                    Consent(
                        item = consent,
                        onClick = onConsentClick,
                        onLinkClick = onLinkClick,
                        onRegulationClick = onRegulationClick,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    )
                }
            }
            XDButton(
                text = stringResource(R.string.button_save_text),
                onClick = updateConsents,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                isLoading = state.loading,
            )
        }
        Box(modifier = Modifier.padding(paddingValues)) {
            LoadingBar(visible = state.loading)
        }
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
        HandleMessage(
            message = state.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )
    }

    LaunchedEffect(state.command) {
        state.command?.let { command ->
            when (command) {
                is ConsentsViewModel.UiEvent.OpenPdf ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
                ConsentsViewModel.UiEvent.SetConsentsUpdatedResult -> finishWithSuccess()
                is ConsentsViewModel.UiEvent.SetConsentsUpdatedWithWaitingResult ->
                    finishWithWaiting(command.message.resolve(context))
            }
            clearCommand()
        }
    }

    ComposableLifecycle(onResume = onResume)
}
