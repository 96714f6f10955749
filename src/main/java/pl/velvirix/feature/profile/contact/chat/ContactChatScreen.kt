/*
 * Draws the contact-chat screen as a stateless composable, with a preview for design-time
 * rendering. A Scaffold holds a back-arrow toolbar and a padded, spaced lazy list. The list draws
 * only the entries of the given state that are profile sections. All user actions and the resume
 * event are reported through the callbacks, so the caller owns every reaction.
 */
package pl.velvirix.feature.profile.contact.chat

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSection
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.iconSource

/**
 * Holds no state of its own. It takes the state and three callbacks, so the same screen works with
 * a real view model or with the no-op lambdas the preview uses.
 */
@Composable
fun ContactChatScreen(
    uiState: ContactChatState,
    onToolbarNavigationIconClick: () -> Unit,
    onProfileSectionItemClick: (Any) -> Unit,
    onResume: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.contact_chat_title),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = { onToolbarNavigationIconClick() }),
            )
        },
        containerColor = XDTheme.colors.background
    ) {
        // The modifier padding applies the Scaffold's inner padding, which keeps the list below
        // the toolbar. The content padding adds 16 dp on each side and 24 dp at the top, and the
        // rows are 24 dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(it),
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),

        ) {
            // Any entry that is not a ProfileSectionItem draws nothing and takes no visible space.
            items(uiState.items) { item ->
                if (item is ProfileSectionItem) {
                    ProfileSection(
                        modifier = Modifier.fillMaxWidth(),
                        sectionItem = item,
                        onItemClick = onProfileSectionItemClick
                    )
                }
            }
        }
    }

    // Placed after the Scaffold, outside the list, so the resume callback is wired even when the
    // list is empty.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Shows one section with a null first argument and a single navigation item with the chat bubble
 * icon. Every callback is a no-op.
 */
@MethodMarker
@Composable
private fun ContactChatScreenPreview() {
    ContactChatScreen(
        uiState = ContactChatState(
            listOf(
                ProfileSectionItem(
                    null,
                    listOf(
                        NavigationItem(
                            resource(R.string.contact_chat_item),
                            imageResource = XDResources.Icon.ChatBubble24.iconSource()
                        )
                    )
                )
            )
        ),
        onToolbarNavigationIconClick = {},
        onProfileSectionItemClick = {},
        onResume = {}
    )
}
