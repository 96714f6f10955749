/*
 * Renders the description of an additional checkout service inside a drawer: a header row, the
 * service name and the description text, all in one vertically scrolling column, with a loading
 * bar after the column. All content comes from AdditionalServiceDescriptionUIState, and user
 * actions leave only through the three callbacks. One remembered SnackbarHostState is passed to
 * both XDSnackbar and HandleMessage, so they share one host, and both closing paths call
 * clearUIMessage. A preview renders the dialog with placeholder strings and Back navigation.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description

import android.content.Context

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text

import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
internal fun AdditionalServiceDescriptionDialog(
    uiState: AdditionalServiceDescriptionUIState,
    onNavigateBack: () -> Unit,
    onClose: () -> Unit,
    clearUIMessage: () -> Unit,
) {
    // The context is used to resolve the DeferrableString title and service name into text.
    val context: Context = LocalContext.current

    val scrollState = rememberScrollState()

    // Remembered so the same host survives recomposition; the snackbar and the message handler
    // below both receive this one instance.
    val snackbarReleasableSource = remember {
        SnackbarHostState()
    }

    DrawerContent {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(start = 12.dp, end = 12.dp, top = 0.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // At most one of these flags is true because backNavigationType holds a single enum
            // value: Back shows the leading arrow, and Exit shows the trailing close icon.
            val backNavigationTypeBackVisible =
                uiState.backNavigationType == AdditionalServiceDescriptionUIState.BackNavigationType.Back
            val backNavigationTypeExitVisible =
                uiState.backNavigationType == AdditionalServiceDescriptionUIState.BackNavigationType.Exit

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (backNavigationTypeBackVisible) {
                    XDIconButton(
                        iconName = XDResources.Icon.ArrowBack24,
                        onClick = onNavigateBack,
                        variant = XDIconButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.neutral,
                        accessibilityLabel = stringResource(R.string.back),
                    )
                }

                // Padding is dropped on the side where an icon is shown, so with Back the title
                // gets start 0.dp and end 12.dp. weight(1f) gives the title all width left over by
                // the icons.
                Text(
                    text = uiState.title.resolve(context),
                    modifier = Modifier
                        .padding(
                            start = if (backNavigationTypeBackVisible) 0.dp else 12.dp,
                            end = if (backNavigationTypeExitVisible) 0.dp else 12.dp,
                        )
                        .weight(1f),
                    color = XDThemeValues.color.textDefault,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.title,
                )

                if (backNavigationTypeExitVisible) {
                    XDIconButton(
                        iconName = XDResources.Icon.Exit24,
                        onClick = onClose,
                        variant = XDIconButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.neutral,
                        accessibilityLabel = stringResource(R.string.content_description_exit),
                    )
                }
            }

            spacer(16.dp)

            Text(
                text = uiState.serviceName.resolve(context),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp),
                color = XDThemeValues.color.textDefault,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.body,
            )

            spacer(16.dp)

            // The description is a plain String, so it is shown as given, with no resolution
            // against the context.
            Text(
                text = uiState.serviceDescription,
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp),
                color = XDThemeValues.color.textDefault,
                style = XDThemeValues.typography.body,
            )

            // Clears the message and dismisses the snackbar currently shown
            val onSnackbarMessageClosed: () -> Unit = remember(clearUIMessage) {
                {
                    clearUIMessage()
                    // currentSnackbarData is null when no snackbar is showing, and then only the
                    // message is cleared.
                    snackbarReleasableSource.currentSnackbarData?.dismiss()
                }
            }

            XDSnackbar(
                snackbarHostState = snackbarReleasableSource,
                onDismiss = onSnackbarMessageClosed,
            )

            // The UIMessage argument is ignored. Keying remember on clearUIMessage rebuilds the
            // lambda only when that callback changes.
            val onMessageClosed: (UIMessage) -> Unit = remember(clearUIMessage) {
                {
                    clearUIMessage()
                }
            }

            // Receives the same host state as XDSnackbar above, together with the current message
            // from state.
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarReleasableSource,
                onMessage = onMessageClosed,
            )
        }

        // Placed after the Column, so it is not part of the scrolling content. It is shown only
        // while uiState.loading is true.
        LoadingBar(visible = uiState.loading)
    }
}

@MethodMarker
@Composable
private fun AdditionalServiceDescriptionDialogPreview() {
    AdditionalServiceDescriptionDialog(
        uiState = AdditionalServiceDescriptionUIState(
            backNavigationType = AdditionalServiceDescriptionUIState.BackNavigationType.Back,
            title = "title".toDeferrableString(),
            serviceName = "serviceName".toDeferrableString(),
            serviceDescription = "serviceDescription",
            uiMessage = null,
            loading = false,
        ),
        onNavigateBack = {},
        onClose = {},
        clearUIMessage = {},
    )
}
