/*
 * Shows a list of additional services inside drawer content, passing pick and info taps to the
 * caller's callbacks. A pending UI message is shown through a snackbar, and a loading bar is drawn
 * over the list. One-shot commands in the state run in a LaunchedEffect. Depending on the command,
 * it closes the dialog, returns the picked service id under DIALOG_RESULT_KEY, or navigates to a
 * route. It then calls clearCommand.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.core.AdditionalServicesViewModel.Action
import pl.velvirix.ui.feature.checkout.additional_services.core.composables.AdditionalService
import pl.velvirix.ui.feature.checkout.additional_services.core.composables.AdditionalServiceItem
import pl.velvirix.ui.feature.checkout.additional_services.core.model.AddAdditionalServiceResult

/**
 * Key that the picked service result is returned under through onCloseWithResult; the receiving
 * screen must read the same key.
 */
const val DIALOG_RESULT_KEY = "additionalDialogServicesDialogResultKey"

@Composable
fun AdditionalServicesDialog(
    uiState: AdditionalServicesUiState,
    onPickServiceClick: (AdditionalServiceItem) -> Unit,
    onServiceInfoClick: (AdditionalServiceItem) -> Unit,
    onClose: () -> Unit,
    onCloseWithResult: (key: String, data: Any) -> Unit,
    onNavigateTo: (AdditionalServicesRoute) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit
) {
    // Remembered so the same host state survives recomposition, and shared by XDSnackbar and
    // HandleMessage.
    val snackbarHostState = remember { SnackbarHostState() }

    DrawerContent(
        modifier = Modifier.padding(16.dp)
    ) {
        LazyColumn(modifier = Modifier.fillMaxHeight()) {
            itemsIndexed(
                items = uiState.serviceItemsList
            ) { index, item ->
                AdditionalService(
                    modifier = Modifier.fillMaxHeight(),
                    item = item,
                    onPickServiceClick = onPickServiceClick,
                    onInfoClick = onServiceInfoClick
                )
                // Dividers go only between items: with 3 items lastIndex is 2, so dividers follow
                // indices 0 and 1 and none follows the last.
                if (index < uiState.serviceItemsList.lastIndex)
                    XDDivider(modifier = Modifier.padding(horizontal = 8.dp))
            }
            // The snackbar sits in the last list item and is composed only while uiState.uiMessage
            // is non-null.
            item {
                if (uiState.uiMessage != null) {
                    // Keyed on clearUIMessage so the lambda is rebuilt only when that callback
                    // changes; on dismiss it clears the message from state and also dismisses any
                    // snackbar still shown.
                    val clearMessageCallback: () -> Unit = remember(clearUIMessage) {
                        {
                            clearUIMessage()
                            snackbarHostState.currentSnackbarData?.dismiss()
                        }
                    }

                    XDSnackbar(
                        snackbarHostState = snackbarHostState,
                        onDismiss = clearMessageCallback
                    )
                    // Its onMessage callback clears the message from state, so this item is empty
                    // on the next recomposition.
                    HandleMessage(
                        message = uiState.uiMessage,
                        snackbarHostState = snackbarHostState,
                        onMessage = { _ -> clearUIMessage() }
                    )
                }
            }
        }

        LoadingBar(visible = uiState.isLoading)
    }

    // Restarts whenever the command changes; a null command does nothing.
    LaunchedEffect(key1 = uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is Action.Close -> onClose()

                is Action.NavigateBackWithAddAdditionalService -> {
                    // Sends the picked service id back to the caller, wrapped in
                    // AddAdditionalServiceResult under DIALOG_RESULT_KEY.
                    onCloseWithResult(
                        DIALOG_RESULT_KEY,
                        AddAdditionalServiceResult(command.serviceId)
                    )
                }

                is Action.NavigateTo -> onNavigateTo(command.route)
            }

            // Called after every handled command to clear it, so the effect does not run the same
            // command again.
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun AdditionalServicesDialogPreview() {
    // Preview state: three identical items with no message, no command and no loading; all
    // callbacks are no-ops.
    AdditionalServicesDialog(
        uiState = AdditionalServicesUiState(
            serviceItemsList = List(3) {
                AdditionalServiceItem(
                    name = "Usługi dla laptopa".toDeferrableString(),
                    description = "Montaż pamięci RAM; Montaż dysku HDD lub SSD; Instalacja systemu"
                        .toDeferrableString(),
                    image = ImageSource.EmptySource,
                    price = "21,37 zł".toDeferrableString(),
                    type = AdditionalServiceType.UNKNOWN,
                    hasManyOptions = true
                )
            },
            uiMessage = null,
            command = null,
            isLoading = false
        ),
        onPickServiceClick = {},
        onServiceInfoClick = {},
        onClose = {},
        onCloseWithResult = { _, _ -> },
        onNavigateTo = {},
        clearUIMessage = {},
        clearCommand = {}
    )
}
