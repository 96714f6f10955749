package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.virtual_assistant.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme

/**
 * The drawer that e-mails the assistant's recommendations: the address (the account's, when
 * logged in), the send button, and links to the privacy policy and the personal-data notice. A
 * sent e-mail closes the drawer with its result; the privacy policy opens outside the drawer.
 */
@Composable
fun SendEmailRecommendationsDialog(
    uiState: SendEmailRecommendationsUIState,
    onClose: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onSendRecommendations: () -> Unit,
    onPersonalDataNoticeClick: () -> Unit,
    clearUIMessage: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onDismissRequest: () -> Unit,
    sendResult: (key: String, data: Any?) -> Unit,
    pushRoute: (SendEmailRecommendationsRoutes) -> Unit,
    clearCommand: () -> Unit,
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val email = uiState.emailInputData

    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            SendEmailRecommendationsViewModel.ViewEvent.RecommendationsSent -> {
                sendResult(SendEmailRecommendationsFragment.FRAGMENT_RESULT, true)
                clearCommand()
            }
            is SendEmailRecommendationsViewModel.ViewEvent.OpenPrivacyPolicy -> {
                pushRoute(SendEmailRecommendationsRoutes.PrivacyPolicy(command.url))
                clearCommand()
            }
            else -> Unit
        }
    }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = stringResource(R.string.send_recommendations_by_email),
            color = XDTheme.colors.textPrimary,
            style = XDTheme.typography.title,
        )
        XDTextInput(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            data = XDTextInput.Data(
                text = email.text,
                onValueChange = onEmailChange,
                placeholder = stringResource(R.string.email_label),
                inputType = XDTextInput.InputType.Email,
                imeAction = ImeAction.Send,
                onImeAction = onSendRecommendations,
                validationType = if (email.error != null) XDTextInput.ValidationType.Error else XDTextInput.ValidationType.None,
                validationMessage = email.error?.resolve(context),
            ),
        )
        XDButton(
            text = stringResource(R.string.virtual_assistant_send_email_recommendations),
            onClick = onSendRecommendations,
            modifier = Modifier.fillMaxWidth(),
            isLoading = uiState.loading,
            isDisabled = email.text.text.isEmpty() || email.error != null,
        )
        TextButton(onClick = onPrivacyPolicyClick) {
            Text(stringResource(R.string.matched_offers_privacy_policy))
        }
        TextButton(onClick = onPersonalDataNoticeClick) {
            Text(stringResource(R.string.personal_data_notice_link))
        }
    }

    if (uiState.command == SendEmailRecommendationsViewModel.ViewEvent.ShowConfirmation) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(stringResource(R.string.personal_data_notice)) },
        )
    }

    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { clearUIMessage() },
    )
}
