/*
 * Hosts the contact-chat screen in a Compose-based fragment. The fragment hides the tab bar,
 * forwards the view model's navigation commands as its default flow, and renders state collected
 * from the view model. User callbacks go straight to view-model methods.
 */
package pl.velvirix.feature.profile.contact.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.lib_navigation.NavigationCommand
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ContactChatFragment : BaseComposeFragment() {

    /**
     * The getter builds a fresh flow on each access, and that flow emits one change: tab bar
     * hidden, with no animation.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    private val viewModel: ContactChatViewModel by viewModel()

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Collecting the view model's state flow here recomposes the screen each time a new state
        // is emitted.
        val uiState by viewModel.uiState.collectAsState()
        ContactChatScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onHomeClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onResume = viewModel::onBackClick
        )
    }
}
