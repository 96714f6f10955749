/*
 * Renders the about-us profile screen as a Compose scaffold with a back-navigating titled toolbar
 * above a lazily laid-out list of sections read from the UI state, and passes item clicks out to
 * the caller. After the list it consumes a one-shot command from the same state. An invite-friends
 * command opens the system share chooser with plain text, and the command is then cleared through
 * a callback. A lifecycle hook forwards resume events, and a preview renders the screen with three
 * sample navigation items and no command.
 */
package pl.velvirix.feature.profile.about_us

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.ProfileResources.ProfilePl
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource

@Composable
fun AboutUsScreen(
    uiState: AboutUsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    sendInviteFriendsEvent: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
) {

    // The context is read during composition because LocalContext is only reachable there. The
    // command branch below needs it for the package manager and for starting the activity.
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(ProfilePl.aboutUsTitle),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.background,
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Only ProfileSectionItem entries draw anything, since this when has no other
                // branch. Entries of any other type take a slot in the list but render nothing.
                items(uiState.items) { content ->
                    when (content) {
                        is ProfileSectionItem -> {
                            ProfileSection(
                                modifier = Modifier.fillMaxWidth(),
                                sectionItem = content,
                                onItemClick = onProfileSectionItemClick
                            )
                        }
                    }
                }
            }
        }
    )

    // One-shot command from the view model; it is cleared once handled.
    val commandValue = uiState.command
    // The command is acted on in whichever composition pass first sees it as non-null. It stays
    // set until the view model applies clearCommand and the state changes.
    if (commandValue != null) {
        when (commandValue) {
            is AboutUsViewModel.AboutUsCommand.InviteFriends -> {
                // The share text is resolved here rather than in the intent builder, because
                // stringResource can only be called from composable code.
                val shareText = stringResource(ProfilePl.inviteFriendsShareText)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }

                // Wrapping the send intent in a chooser makes the system show a titled app picker
                // rather than a remembered default target.
                val shareIntent =
                    Intent.createChooser(intent, stringResource(ProfilePl.shareChooserTitle))

                // The check resolves the inner send intent, not the chooser. If no app handles
                // text/plain sends, neither the invite event nor the activity start happens.
                if (intent.resolveActivity(context.packageManager) != null) {
                    // The invite event is reported before the activity starts, and only when a
                    // handler exists.
                    sendInviteFriendsEvent()
                    context.startActivity(shareIntent)
                }
            }
        }

        // The command is cleared in every case, so an invite whose intent could not be resolved is
        // dropped rather than retried.
        clearCommand()
    }

    // The resume callback is handed to the shared lifecycle helper.
    ComposableLifecycle(onResume = onResume)
}

@MethodMarker
@Composable
private fun AboutUsScreenPreview() {
    // The preview passes a single section whose first argument is null, holding three navigation
    // items. The command is null, so no share intent is built.
    AboutUsScreen(
        uiState = AboutUsUIState(
            items = listOf(
                ProfileSectionItem(
                    null,
                    items = listOf(
                        NavigationItem(
                            text = resource(ProfilePl.salonsLabel),
                            imageResource = XDResources.Icon.Salon24.iconSource()
                        ),
                        NavigationItem(
                            text = resource(ProfilePl.inviteFriendsLabel),
                            imageResource = XDResources.Icon.Send24.iconSource()
                        ),
                        NavigationItem(
                            text = resource(ProfilePl.appRatingLabel),
                            imageResource = XDResources.Icon.AppRating24.iconSource()
                        )
                    )
                )
            ),
            command = null
        ),
        onToolbarNavigationIconClick = {},
        onProfileSectionItemClick = {},
        sendInviteFriendsEvent = {},
        clearCommand = {},
        onResume = {}
    )
}
