/*
 * Renders the BLIK code entry sheet from a BlikPaymentUiState and sends every user action back
 * through callbacks. The input data drives the numeric text field and its error text, the loading
 * flag switches the field's validation indicator, uiMessage is shown through a snackbar host, and
 * command triggers one of two navigations. One-shot values are consumed by calling clearUiMessage
 * or clearCommand, so the state stops holding them once they have been acted on.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues

/**
 * Builds a fixed state around the given input data, with loading off and no message or command,
 * and passes no-op callbacks. The field therefore shows either no validation or an error,
 * depending only on whether inputData.error is set.
 */
@Composable
private fun BlikPaymentDialogPreview(inputData: InputData){
    BlikPaymentDialog(
        uiState = BlikPaymentUiState(
            inputData = inputData,
            loading = false,
            uiMessage = null,
            command = null
        ),
        onTextChange = {},
        clearUiMessage = {},
        onNavigateToThankYouPage = {},
        onNavigateToBlikPaymentPendingRoute = {},
        clearCommand = {},
        onBack = {}
    )
}

@Composable
fun BlikPaymentDialog(
    uiState: BlikPaymentUiState,
    onTextChange: (TextFieldValue) -> Unit,
    clearUiMessage: () -> Unit,
    onNavigateToThankYouPage: () -> Unit,
    onNavigateToBlikPaymentPendingRoute: () -> Unit,
    clearCommand: () -> Unit,
    onBack: () -> Unit,
) {
    // A single host is remembered across recompositions and passed to both XDSnackbar and
    // HandleMessage, so the message that is posted and the snackbar that is displayed or dismissed
    // live on the same host.
    val snackbarProviderAndReleasable = remember { SnackbarHostState() }

    // Intercepts the system back press; closing goes through the cross button only
    BackHandler(onBack = {})
    DrawerContent(containerColor = XDThemeValues.color.backgroundPrimary) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The header row puts the title before the close button, and that button is wired
            // straight to onBack.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.blik_payment_dialog_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title
                )
                XDIconButton(
                    onClick = onBack,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = XDResources.Icon.Cross24
                )
            }
            VerticalSpacer(24.dp)
            // Clipping this outer column rounds the two backgrounded blocks as a single card. The
            // 2dp spacer between them has no background of its own, so a thin strip of the
            // drawer's primary background shows through as a divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(XDThemeValues.radius.regular))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = XDThemeValues.color.backgroundSecondary)
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.blik_payment_name),
                        color = XDThemeValues.color.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.label
                    )
                    Image(
                        painter = painterResource(id = R.drawable.blik_32),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                }
                VerticalSpacer(2.dp)
                Column(
                    modifier = Modifier
                        .background(color = XDThemeValues.color.backgroundSecondary)
                        .padding(16.dp)
                ) {
                    val placeholderText = stringResource(id = R.string.blik_payment_input_placeholder)
                    // This resolves to null when the input has no error, and null then leaves the
                    // field without a validation message.
                    val errorText = uiState.inputData.error?.resolve(LocalContext.current)
                    // The validation state is chosen in order of priority, with loading ahead of
                    // error. For example, with loading true and an error present the field shows
                    // Loading, yet errorText is still passed as the message.
                    XDTextInput(
                        data = XDTextInput.Data(
                            text = uiState.inputData.text,
                            placeholder = placeholderText,
                            onValueChange = onTextChange,
                            textAlignment = XDTextInput.TextAlignment.Center,
                            inputType = XDTextInput.InputType.Number,
                            inputMask = XDTextInput.InputMask.Blik,
                            validationType = if (uiState.loading) {
                                XDTextInput.ValidationType.Loading
                            } else if (uiState.inputData.error != null) {
                                XDTextInput.ValidationType.Error
                            } else {
                                XDTextInput.ValidationType.None
                            },
                            validationMessage = errorText
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The description sits under the field inside the same backgrounded block.
                    VerticalSpacer(12.dp)
                    Text(
                        stringResource(id = R.string.blik_payment_description),
                        color = XDThemeValues.color.textSecondary,
                        style = XDThemeValues.typography.body
                    )
                }
            }

            VerticalSpacer(16.dp)

            // Dismissing does two things: it clears the message held in the UI state and hides
            // whatever snackbar is showing on the host. If only one of them happened, the state
            // and the visible snackbar would no longer agree.
            XDSnackbar(
                onDismiss = {
                    clearUiMessage()
                    snackbarProviderAndReleasable.currentSnackbarData?.dismiss()
                },
                snackbarHostState = snackbarProviderAndReleasable,
            )

            // The current uiMessage is handed over together with the shared host, and
            // clearUiMessage is passed as onMessage so the state's message can be reset after
            // HandleMessage acts on it.
            HandleMessage(
                message = uiState.uiMessage,
                onMessage = { clearUiMessage() },
                snackbarHostState = snackbarProviderAndReleasable,
            )
        }
    }

    // The effect is keyed on command, so it runs again each time the command value changes. When
    // clearCommand sets it back to null, the rerun finds nothing and returns. Clearing is also
    // what lets a later identical command change the key again and fire.
    LaunchedEffect(key1 = uiState.command) {
        uiState.command?.let {
            when (it) {
                // Each navigation event maps to exactly one navigation callback.
                BlikPaymentViewModel.NavigationEvent.NavigateToThankYouPage -> {
                    onNavigateToThankYouPage()
                }
                BlikPaymentViewModel.NavigationEvent.NavigateToBlikPaymentPendingRoute -> {
                    onNavigateToBlikPaymentPendingRoute()
                }
            }
            // The command is cleared only after whichever navigation callback ran, so each command
            // is handled once.
            clearCommand()
        }
    }
}
