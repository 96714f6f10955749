/*
 * Hosts the About Us Compose screen in a fragment. State comes from a Koin-provided view model,
 * and every screen callback is bound to a view model method. The fragment's navigation commands
 * come from the view model's commands flow.
 */
package pl.velvirix.feature.profile.about_us

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.Flow
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand

class AboutUsFragment: BaseComposeFragment() {

    private val viewModel: AboutUsViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // The screen recomposes whenever uiState emits a new value.
        val uiState: AboutUsUIState by viewModel.uiState.collectAsState()

        AboutUsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onBackPressed,
            onProfileSectionItemClick = viewModel::onItemClick,
            sendInviteFriendsEvent = viewModel::trackEvent,
            clearCommand = viewModel::resetState,
            onResume = viewModel::goBack
        )
    }

    /**
     * A getter is used, so each read returns the view model's current commands flow.
     */
    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands
}
