/*
 * Renders a screen with a back-navigating titled toolbar over a LazyColumn of profile sections and
 * an app version row, all read from InformationsUIState. The screen keeps no state of its own, and
 * user input leaves only through callbacks. A pending command in the state is carried out during
 * composition by HandleCommand, which then reports back through onCommandHandled. The preview
 * composes the screen with fixed sample content and no-op callback objects.
 */
package pl.velvirix.feature.profile.informations

import android.annotation.SuppressLint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import org.koin.compose.koinInject

import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.AppVersionItem
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.core.composables.AppVersion
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.logs.LogExporter
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource
import pl.velvirix.ui.util.openNotificationSettings
import pl.velvirix.ui.util.openOverlaySettings

/**
 * Everything shown comes from uiState, and every interaction is forwarded to the lambdas the
 * caller supplies. The toolbar title is a resource, resolved against the current Context at
 * composition time.
 */
@Composable
fun InformationsScreen(
    uiState: InformationsUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onProfileSectionItemClick: (data: Any) -> Unit,
    onCommandHandled: () -> Unit,
    onResume: () -> Unit
) {
    // The Scaffold's inner paddings go to the LazyColumn so the list starts below the toolbar.
    // Inside it, 24dp content padding and 24dp spacing give two items 24dp above, 24dp between and
    // 24dp below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbar(
                title = uiState.toolbarTitle.resolve(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick)
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddings ->
        LazyColumn(
            modifier = Modifier.padding(paddings),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // AppVersionItem is tested before ProfileSectionItem, and an item of neither type
            // emits no content. The version row adds its own 16dp of vertical padding, so its gap
            // to a neighbour is 24 + 16 = 40dp.
            items(uiState.items) { profileSectionItem ->
                when (profileSectionItem) {
                    is AppVersionItem -> AppVersion(
                        item = profileSectionItem,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    )
                    is ProfileSectionItem -> ProfileSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        sectionItem = profileSectionItem,
                        onItemClick = onProfileSectionItemClick
                    )
                }
            }
        }
    }

    // Runs only while the state holds a command; null means nothing is pending.
    uiState.command?.let { commandRef ->
        HandleCommand(command = commandRef, onCommandHandled = onCommandHandled)
    }

    // Hands onResume to ComposableLifecycle, which is its only use here.
    ComposableLifecycle(onResume = onResume)
}

@SuppressLint("NewApi")
@Composable
private fun HandleCommand(
    command: InformationsViewModel.InformationsAction,
    onCommandHandled: () -> Unit,
    logExporter: LogExporter = koinInject()
) {
    // Every action goes through this Context. For ExportLogs it starts the Intent built by
    // logExporter, which Koin supplies unless a caller passes one.
    val context = LocalContext.current
    when (command) {
        is InformationsViewModel.InformationsAction.OpenSystemNotificationSettings -> context.openNotificationSettings()
        is InformationsViewModel.InformationsAction.OpenSystemOverlayPermissionSettings -> context.openOverlaySettings()
        is InformationsViewModel.InformationsAction.ExportLogs -> context.startActivity(logExporter.createShareIntent())
    }
    // Called right after the action, in the same composition. As long as uiState.command stays
    // set, any recomposition re-enters HandleCommand and repeats the action.
    onCommandHandled()
}

@MethodMarker
@Composable
private fun InformationsScreenPreview() {
    // Builds sample content from the same types the real state uses: two ProfileSectionItems of
    // NavigationItems and one AppVersionItem formatted with a string argument.
    val title = resource(R.string.informations_title)
    val contactSection = ProfileSectionItem(
        resource(R.string.informations_contact_section_title),
        listOf(
            NavigationItem(
                text = resource(R.string.informations_hotline),
                imageResource = XDResources.Icon.Headphones24.iconSource()
            ),
            NavigationItem(
                text = resource(R.string.informations_chat),
                imageResource = XDResources.Icon.Bubble24.iconSource()
            ),
            NavigationItem(
                text = resource(R.string.informations_showrooms),
                imageResource = XDResources.Icon.Salon24.iconSource()
            )
        )
    )
    val appSection = ProfileSectionItem(
        resource(R.string.informations_app_section_title),
        listOf(
            NavigationItem(
                text = resource(R.string.informations_notifications),
                imageResource = XDResources.Icon.BellNotifications24.iconSource()
            ),
            NavigationItem(
                text = resource(R.string.informations_customization),
                imageResource = XDResources.Icon.Wand24.iconSource()
            )
        )
    )
    val appVersion = AppVersionItem(resource(R.string.informations_app_version, stringArg("1.0.0")))

    // The command is null, so HandleCommand is skipped, and every callback is a no-op object, so
    // the preview performs no actions.
    InformationsScreen(
        InformationsUIState(title, listOf(contactSection, appSection, appVersion), null),
        ToolbarClickNoOp,
        IgnoreItemClick,
        CommandHandledNoOp,
        ResumeNoOp
    )
}
