/*
 * Renders the contact screen purely from a ContactUIState and callbacks: a scaffold with a back
 * toolbar, a lazy list of profile sections, a loading bar and a snackbar for messages. A pending
 * command in the state is acted on, here by opening WhatsApp through an activity intent, and is
 * then acknowledged through onCommandHandled. On each resume the screen passes whether WhatsApp is
 * installed to onResume. A preview composes sample state with no-op callbacks.
 */
package pl.velvirix.feature.profile.contact

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.paddingWithPaddingValues
import pl.velvirix.ui.common.resourceSource
import pl.velvirix.ui.util.findActivity
import pl.velvirix.ui.util.isWhatsAppInstalled

@Composable
internal fun ContactScreen(
    uiState: ContactUIState,
    onToolbarNavigationButtonClick: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    clearUiMessage: () -> Unit,
    onCommandHandled: () -> Unit,
    onResume: (isWhatsAppInstalled: Boolean) -> Unit,
) {
    val context = LocalContext.current
    // remember keeps one SnackbarHostState across recompositions, so XDSnackbar and HandleMessage
    // share the same host. A fresh instance on each recomposition would lose a snackbar that is
    // showing.
    val snackbarSource = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.profile_contact_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationButtonClick),
            )
        },
        containerColor = XDThemeValues.color.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .paddingWithPaddingValues(paddingValues = paddingValues),
            contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // With key set to null, rows are identified by their position in itemsList. Only
            // ProfileSectionItem elements match the when, so any other element renders no content
            // in its row.
            val items = uiState.itemsList
            items(
                count = items.size,
                key = null,
                itemContent = { index ->
                    when (val item = items[index]) {
                        is ProfileSectionItem -> ProfileSection(
                            modifier = Modifier.fillMaxWidth(),
                            sectionItem = item,
                            onItemClick = onProfileSectionItemClick,
                        )
                    }
                },
            )
        }

        // These three are emitted after the LazyColumn inside the scaffold content, so they are
        // drawn after the list and over it.
        LoadingBar(visible = uiState.isLoadingState)
        XDSnackbar(
            snackbarHostState = snackbarSource,
            onDismiss = remember(clearUiMessage) {
                {
                    // The message is cleared from the state before the visible snackbar is
                    // dismissed. remember keyed on clearUiMessage keeps this lambda the same
                    // object until that callback changes.
                    clearUiMessage()
                    snackbarSource.currentSnackbarData?.dismiss()
                }
            },
        )
        // The same host is passed here as to XDSnackbar. onMessage is wrapped and remembered on
        // clearUiMessage, the same way as onDismiss above.
        HandleMessage(
            message = uiState.uiMessageState,
            snackbarHostState = snackbarSource, onMessage = remember(clearUiMessage) { { clearUiMessage() } },
        )
        // A pending command is executed once and then reported as handled.
        uiState.commandState?.let { command ->
            when (command) {
                is ContactViewModel.ContactEffect.OpenWhatsApp -> context.findActivity()?.run {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=${command.phoneNumber}"))
                            .setPackage("com.whatsapp"),
                    )
                }
            }
            // This call sits after the when, not inside the activity block. So the command is
            // acknowledged even when findActivity returns null and nothing is launched.
            onCommandHandled()
        }
    }

    // The check runs on every resume, not once. If WhatsApp is installed or removed while the app
    // is in the background, the new state is reported on return.
    ComposableLifecycle(
        onResume = {
            onResume(
                context.isWhatsAppInstalled(),
            )
        },
    )
}

@MethodMarker
@Composable
private fun ContactScreenPreview() {
    // Two ProfileSectionItem groups of NavigationItem rows are built, some with
    // showNavigationArrow set to false. The callbacks do nothing, so the layout renders without a
    // view model.
    ContactScreen(
        uiState = ContactUIState(
            listOf(
                ProfileSectionItem(
                    null,
                    listOf(
                        NavigationItem(
                            imageResource = XDResources.Icon.ChatBubble24.iconSource(),
                            text = R.string.profile_contact_chat.resource(),
                        ),
                        NavigationItem(
                            imageResource = R.drawable.ic_contact_whatsapp.resourceSource(),
                            text = R.string.profile_contact_whatsapp.resource(),
                            showNavigationArrow = false,
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Email24.iconSource(),
                            text = R.string.profile_contact_email.resource(),
                            showNavigationArrow = false,
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Phone24.iconSource(),
                            text = R.string.profile_contact_phone.resource(),
                            showNavigationArrow = false,
                        ),
                    ),
                ),
                ProfileSectionItem(
                    null,
                    listOf(
                        NavigationItem(
                            imageResource = XDResources.Icon.Location24.iconSource(),
                            text = R.string.profile_contact_location.resource(),
                        ),
                        NavigationItem(
                            imageResource = XDResources.Icon.Salon24.iconSource(),
                            text = R.string.profile_contact_salons.resource(),
                        ),
                    ),
                ),
            ),
            null,
            null,
            false,
        ),
        onToolbarNavigationButtonClick = {},
        onProfileSectionItemClick = {},
        clearUiMessage = {},
        onCommandHandled = {},
        onResume = {},
    )
}
