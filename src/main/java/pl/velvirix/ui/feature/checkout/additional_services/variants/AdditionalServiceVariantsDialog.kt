/*
 * Shows the service variant options for a checkout step inside DrawerContent and forwards option
 * taps and info taps to the caller. A snackbar row is added only while the UI state holds a
 * message. A one-shot navigation command from the state is turned into a result callback, a back
 * navigation or a route navigation. The command is then cleared.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.SnackbarHostState
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.variants.composables.AdditionalServiceOption
import pl.velvirix.ui.feature.checkout.additional_services.variants.composables.AdditionalServiceOptionItem
import pl.velvirix.ui.feature.checkout.additional_services.variants.model.AdditionalServiceVariantsResult

/**
 * The same key is passed to onCloseWithResult for both the add and the remove result, so whoever
 * reads the result must look it up under this exact string.
 */
internal const val RESULT_KEY = "additionalServiceVariantResult"

@Composable
@MethodMarker
private fun AdditionalServiceVariantsDialogPreview() {
    // Sample state with three options: a "no variant" entry with null id and price, a selected
    // priced entry, and one with additionalInfo. The command is null, so the navigation effect
    // does nothing here.
    AdditionalServiceVariantsDialog(
        uiState = AdditionalServiceVariantsUiState(
            title = resource(R.string.additional_service_choose_for_bringing),
            items = listOf(
                AdditionalServiceOptionItem(
                    name = resource(R.string.no_additional_service_variant),
                    price = null,
                    isSelected = false,
                    additionalInfo = null,
                    id = null
                ),
                AdditionalServiceOptionItem(
                    name = "Wniesienie".toDeferrableString(),
                    price = "69,00 zł".toDeferrableString(),
                    isSelected = true,
                    additionalInfo = null,
                    id = "123"
                ),
                AdditionalServiceOptionItem(
                    name = "Wniesienie i rozpakowanie".toDeferrableString(),
                    price = "2 137,00 zł".toDeferrableString(),
                    isSelected = false,
                    additionalInfo = "additionalInfo",
                    id = "234"
                )
            ),
            showRegulationsButton = false,
            uiMessage = null,
            command = null
        ),
        onAdditionalServiceOptionClick = {},
        onAdditionalServiceOptionInfoClick = {},
        onCloseWithResult = { _, _ -> },
        onNavigateBack = {},
        onNavigateTo = {},
        clearUIMessage = {},
        clearCommand = {}
    )
}

/**
 * Holds no state of its own beyond the snackbar host. All option events and navigation are handed
 * to the callbacks, and the rendered selection comes entirely from uiState.
 */
@Composable
internal fun AdditionalServiceVariantsDialog(
    uiState: AdditionalServiceVariantsUiState,
    onAdditionalServiceOptionClick: (AdditionalServiceOptionItem) -> Unit,
    onAdditionalServiceOptionInfoClick: (AdditionalServiceOptionItem) -> Unit,
    onCloseWithResult: (String, AdditionalServiceVariantsResult) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateTo: (AdditionalServicesRoute) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so XDSnackbar and HandleMessage
    // below work on the same host.
    val defaultSnackbarManager = remember { SnackbarHostState() }
    DrawerContent {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            val options = uiState.items
            // Options are emitted by index with no key, so list items are identified by position.
            items(options.size) { index ->
                AdditionalServiceOption(
                    item = options[index],
                    onClick = onAdditionalServiceOptionClick,
                    onInfoClick = onAdditionalServiceOptionInfoClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The snackbar is the last list item, below the options. It is composed only while
            // uiMessage is not null.
            item {
                if (uiState.uiMessage != null) {
                    XDSnackbar(
                        snackbarHostState = defaultSnackbarManager,
                        onDismiss = {
                            // Clears the message and dismisses the snackbar currently shown
                            clearUIMessage()
                            defaultSnackbarManager.currentSnackbarData?.dismiss()
                        }
                    )
                    // The message is handed to HandleMessage with the shared host, along with
                    // clearUIMessage as its callback.
                    HandleMessage(uiState.uiMessage, defaultSnackbarManager) {
                        clearUIMessage()
                    }
                }
            }
        }
    }

    // Keyed on the command, so the effect reruns each time the command changes; a null command
    // does nothing. For example, NavigateBackWithAddAdditionalService with serviceId "123" becomes
    // onCloseWithResult(RESULT_KEY, AddAdditionalService("123")).
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is AdditionalServiceVariantsViewModel.NavigationEvent.NavigateBackWithAddAdditionalService -> {
                    onCloseWithResult(
                        RESULT_KEY,
                        AdditionalServiceVariantsResult.AddAdditionalService(
                            serviceId = command.serviceId
                        )
                    )
                }

                is AdditionalServiceVariantsViewModel.NavigationEvent.NavigateBackWithRemoveAdditionalService -> {
                    onCloseWithResult(
                        RESULT_KEY,
                        AdditionalServiceVariantsResult.RemoveAdditionalService(
                            serviceId = command.serviceId
                        )
                    )
                }

                is AdditionalServiceVariantsViewModel.NavigationEvent.NavigateBack -> {
                    onNavigateBack()
                }

                is AdditionalServiceVariantsViewModel.NavigationEvent.NavigateTo -> {
                    onNavigateTo(command.route)
                }
            }
            // Runs after whichever branch was taken. Once the state's command is reset to null, a
            // later command equal to the previous one still changes the key and restarts the
            // effect.
            clearCommand()
        }
    }
}
