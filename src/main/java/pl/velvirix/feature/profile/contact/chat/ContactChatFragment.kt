package pl.velvirix.feature.profile.contact.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ContactChatFragment : BaseComposeFragment() {

    /**
     * Emits a single event that hides the tab bar without animation while this screen is shown.
     */
    override fun getNavigator() = flowOf(TabBarVisibilityChange(isVisible = false, isAnimating = false))

    private val viewModel: ContactChatViewModel by viewModel()

    override fun getDefaultFlow() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Each new uiState value recomposes the screen with the current item list.
        val uiState by viewModel.uiState.collectAsState()
        ContactChatScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onResume = viewModel::onResume
        )
    }
}
