package pl.velvirix.feature.profile.about_us

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class AboutUsFragment: BaseComposeFragment() {

    private val viewModel: AboutUsViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // The screen recomposes on every new uiState value.
        val uiState: AboutUsUIState by viewModel.uiState.collectAsState()

        AboutUsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onContactClick = viewModel::sendInviteFriendsEvent,
            onCommandRead = viewModel::clearCommand,
            refresh = viewModel::onResume
        )
    }

    /**
     * Delegates to the view model.
     */
    override fun getDefaultFlow() = viewModel.getDefaultFlow()
}
