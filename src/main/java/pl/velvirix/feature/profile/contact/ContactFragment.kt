package pl.velvirix.feature.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class ContactFragment : BaseComposeFragment() {

    private val viewModel: ContactViewModel by viewModel()

    override val defaultFlow
        get() = viewModel.events

    /**
     * Emits a single value that keeps the tab bar shown without forcing an unlock; each read
     * builds a new one-item flow.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                hide = false,
                forceUnlock = false
            )
        )


    @Composable
    override fun FragmentContent() {
        // Recomposes the screen whenever the view model publishes a new UI state.
        val state by viewModel.uiState.collectAsState()
        ContactScreen(
            state = state,
            onToolbarNavigationButtonClick = viewModel::onToolbarNavigationButtonClick,
            onItemClick = viewModel::onProfileSectionItemClick,
            onDismissUiMessage = viewModel::clearUiMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onResume = viewModel::onResume,
        )
    }
}
