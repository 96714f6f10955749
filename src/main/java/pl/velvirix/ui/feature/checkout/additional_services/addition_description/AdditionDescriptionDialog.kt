/*
 * Renders the description of an additional checkout service as drawer content: a bold title beside
 * a close button, then an info icon next to the description text, all in one vertically scrolling
 * column. The state comes entirely from AdditionDescriptionUiState, and the two callbacks hand
 * user actions back to the caller. One remembered SnackbarHostState is shared by XDSnackbar and
 * HandleMessage, so uiState.uiMessage is routed through it and cleared again through
 * clearUIMessage.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun AdditionDescriptionDialog(uiState: AdditionDescriptionUiState, onClose: () -> Unit, clearUIMessage: () -> Unit) {
    // Remembered so the scroll position survives recomposition instead of jumping back to the top.
    val scrollState = rememberScrollState()
    // Remembered so XDSnackbar and HandleMessage keep working on the same host instance across
    // recompositions.
    val snackbarReleasableSource = remember { SnackbarHostState() }

    DrawerContent {
        // verticalScroll lets a long description scroll inside the drawer instead of being cut
        // off.
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(start = 24.dp, top = 8.dp, end = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width the close button leaves, so a long
                // title wraps instead of pushing the button out of the row.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 8.dp),
                    text = uiState.title,
                    color = XDThemeValues.color.textDefault,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title
                )
                Composables.spacer(8.dp)
                XDIconButton(
                    onClick = onClose,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = XDResources.Icon.Exit24,
                    accessibilityLabel = stringResource(R.string.content_description_exit)
                )
            }
            Composables.spacer(16.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDIcon(
                    icon = XDResources.Icon.InfoCircle24,
                    tint = XDThemeValues.color.iconDefault
                )
                Composables.spacer(12.dp)
                // weight(1f) lets the description wrap within the width left after the icon and
                // the spacer.
                Text(
                    modifier = Modifier.weight(1f),
                    text = uiState.description,
                    style = XDThemeValues.typography.body,
                    color = XDThemeValues.color.textSecondary
                )
            }

            // On dismiss the message is cleared from the state first; the safe call means nothing
            // is dismissed when no snackbar is showing.
            XDSnackbar(
                snackbarHostState = snackbarReleasableSource,
                onDismiss = {
                    clearUIMessage()
                    snackbarReleasableSource.currentSnackbarData?.dismiss()
                }
            )

            // The callback clears uiState.uiMessage, which is how the caller learns that the
            // message has been handled.
            HandleMessage(message = uiState.uiMessage, snackbarHostState = snackbarReleasableSource) {
                clearUIMessage()
            }
        }
    }

}

@MethodMarker
@Composable
private fun AdditionDescriptionDialogPreview() {
    // Passes a null uiMessage and empty callbacks, so only the title and description render.
    AdditionDescriptionDialog(
        AdditionDescriptionUiState(
            title = "Folia lub szkło i naklejenie na ekran",
            description = "Na ekran urządzenia, które kupujesz nakleimy folię lub szkło ochronne.",
            uiMessage = null
        ),
        onClose = { /* Empty */ },
        clearUIMessage = { /* Empty */ }
    )
}
