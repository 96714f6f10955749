/*
 * Exposes the contact screen's chat entry as state and handles its clicks. uiState maps each
 * chat-availability value to one section holding one navigation item, labelled and enabled
 * according to that value. A click launches a coroutine that checks the item's tag, then reads the
 * current chat version flag. That flag decides whether to invoke the injected callback or emit a
 * command opening the center tab. Back only notifies the screen tracker, while home emits a
 * back-pressed command.
 */
package pl.velvirix.feature.profile.contact.chat

import androidx.lifecycle.viewModelScope
import chat.ChatAvailabilityProvider
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.common.resourceSource

class ContactChatViewModel(
    chatAvailabilityProvider: ChatAvailabilityProvider,
    private val currentScreenManager: ScreenTracker,
    private val remoteConfigManager: FeatureConfig,
    private val openChatCallback: () -> Unit,
) : NavigationViewModel() {

    /**
     * Each availability value rebuilds the whole list. Collectors see the empty state until the
     * provider emits its first value.
     */
    val uiState: StateFlow<ContactChatState> =
        chatAvailabilityProvider.chatAvailability()
            .map { isChatEnabled ->
                ContactChatState(
                    items = listOf(
                        ProfileSectionItem(
                            title = null,
                            items =
                                listOf(
                                    NavigationItem(
                                        imageResource = ProfileResources.ProfileDrawables.ic_contact_chat.resourceSource(),
                                        text =
                                            if (isChatEnabled) {
                                                // For example, true gives this label with enabled =
                                                // true, and false gives the disabled label with
                                                // enabled = false on the same single item.
                                                ProfileResources.ProfileStringIds.ProfileContactText.appChatListItem.resource()
                                            } else {
                                                ProfileResources.ProfileStringIds.ProfileContactText.appChatListItemDisabled.resource()
                                            },
                                        enabled = isChatEnabled,
                                        tag = NavigationItemTag.OpenChat,
                                    ),
                                ),
                        ),
                    ),
                )
            }
            .stateInScope(ContactChatState.getEmptyState())

    /**
     * Runs in viewModelScope because reading the flag suspends. Items other than NavigationItem
     * are ignored.
     */
    fun onProfileSectionItemClick(item: Any) =
        viewModelScope.launch {
            when (item) {
                is NavigationItem -> onNavigationItemClick(item)
                else -> Unit
            }
        }

    /**
     * No navigation command is emitted here, unlike onHomeClick.
     */
    fun onBackClick() {
        currentScreenManager.showContactChat()
    }

    fun onHomeClick() = emitCommand(NavigationCommand.BackPressed)

    private suspend fun onNavigationItemClick(item: NavigationItem) {
        // The cast requires every clicked NavigationItem to carry a NavigationItemTag. Any other
        // tag, including null, makes it throw inside the launched coroutine.
        when (item.tag as NavigationItemTag) {
            NavigationItemTag.OpenChat -> {
                // Variant "v1" opens the chat directly, otherwise the center tab is shown
                if (remoteConfigManager.observeChatVersion().first() == "v1") {
                    openChatCallback.invoke()
                } else {
                    emitCommand(
                        NavigationCommand.OpenTab(TabBarNavHost.Center),
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Tags link a built item to its click action. OpenChat is set on the chat item built in
     * uiState.
     */
    sealed class NavigationItemTag {

        data object OpenChat : NavigationItemTag()
    }
}
