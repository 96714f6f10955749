/*
 * Renders a scrollable consent drawer for matched offers from a MatchedOffersUIState and turns
 * taps and one-shot state values into calls on the lambdas it is given. Tap handlers only forward
 * to the on...Click callbacks. The dialog's own reactions come from two fields of uiState:
 * uiMessage, which is shown through a snackbar host, and command, which leads to close,
 * closeWithResult or navigateTo. After each one, clearUIMessage or clearCommand resets the
 * matching field so the same value is not handled twice.
 */
package pl.velvirix.ui.feature.box.matched_offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTheme

@Composable
fun MatchedOffersDialog(
    uiState: MatchedOffersUIState,
    onCloseButtonClick: () -> Unit,
    onPrivacyPolicyButtonClick: () -> Unit,
    onSignUpForMatchedOffersButtonClick: () -> Unit,
    clearUIMessage: () -> Unit,
    close: () -> Unit,
    closeWithResult: (String, Any) -> Unit,
    navigateTo: (route: MatchedOffersRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    // The host state is remembered so one snackbar queue survives recompositions; XDSnackbarHost
    // and HandleMessage both receive this same instance.
    val snackbarHostState = remember { SnackbarHostState() }

    DrawerContent {
        // The end padding of 12 dp here plus 12 dp on the inner column puts body text 24 dp from
        // both edges, matching the start padding. The header row only gets the outer 12 dp, so the
        // close icon sits nearer the edge.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 16.dp
                ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width left after the spacer and the icon, so
                // a long title wraps instead of pushing the close icon off the row.
                Text(
                    text = stringResource(R.string.matched_offers_consent),
                    modifier = Modifier.weight(1f),
                    color = XDTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDTheme.typography.headline
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The icon only reports the click; close() is invoked only when uiState.command
                // becomes Dismiss.
                XDIconButton(
                    onClick = onCloseButtonClick,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDTheme.palettes.primary,
                    iconName = XDResources.Icon.Exit24,
                )
            }
            Spacer(modifier = Modifier.size(8.dp))

            Column(modifier = Modifier.fillMaxWidth().padding(end = 12.dp)) {
                Text(
                    text = stringResource(R.string.matched_offers_consent_description),
                    color = XDTheme.colors.textPrimary,
                    style = XDTheme.typography.body
                )
                Spacer(modifier = Modifier.size(8.dp))
                XDButton(
                    text = stringResource(R.string.matched_offers_privacy_policy),
                    onClick = onPrivacyPolicyButtonClick,
                    variant = XDButton.Variant.Secondary,
                    palette = XDTheme.palettes.primary,
                    size = XDButton.Size.S,
                    iconPosition = XDButton.IconPosition.Right,
                    icon = XDResources.Icon.InfoCircle20,
                )
                Spacer(modifier = Modifier.size(12.dp))
                // Unlike the fixed resource strings above, the consent title and description come
                // from uiState.
                Text(
                    text = uiState.consentTitle,
                    color = XDTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDTheme.typography.body
                )
                Text(
                    text = uiState.consentDescription,
                    color = XDTheme.colors.textSecondary,
                    style = XDTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.size(28.dp))
                // The loading indicator follows uiState.loading rather than any local click state.
                XDButton(
                    text = stringResource(R.string.sign_up_for_matched_offers),
                    onClick = onSignUpForMatchedOffersButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    palette = XDTheme.palettes.primary,
                    size = XDButton.Size.L,
                    isLoading = uiState.loading,
                )
            }
        }

        // Dismissing clears the message from state first and then hides the snackbar currently
        // shown, so uiMessage does not keep the old value.
        XDSnackbarHost(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        // onMessage resets uiState.uiMessage through clearUIMessage, the same reset that snackbar
        // dismissal uses.
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() }
        )
    }

    // Runs each pending command once, then clears it from the state.
    LaunchedEffect(uiState.command) {
        // A null command means nothing is pending, so a restart caused by the key becoming null
        // does nothing here.
        uiState.command?.let { command ->
            when (command) {
                // For example, SignUpCompleted reports the key "signedUpForMatchedOffers" with the
                // value true to the caller. OpenPrivacyPolicy carries its URL into the
                // PrivacyPolicy route.
                MatchedOffersViewModel.MatchedOffersEffect.Dismiss -> close()
                MatchedOffersViewModel.MatchedOffersEffect.SignUpCompleted ->
                    closeWithResult("signedUpForMatchedOffers", true)
                is MatchedOffersViewModel.MatchedOffersEffect.OpenPrivacyPolicy ->
                    navigateTo(MatchedOffersRoutes.PrivacyPolicy(command.privacyPolicyUrl))
            }
            // LaunchedEffect restarts only when uiState.command changes. If an equal command were
            // emitted again, it would be ignored unless the state moved off the old value in
            // between. Calling clearCommand after the handler provides that reset.
            clearCommand()
        }
    }
}
