/*
 * Hosts the forced-logout Compose screen in a fragment: it passes the view model's UI state to the
 * screen and routes the screen's clicks, message clearing and resume event back to the view model.
 */
package pl.velvirix.feature.profile.force_logout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

internal class ForceLogoutFragment : BaseComposeFragment() {

    private val viewModel by viewModel<ForceLogoutViewModel>()

    private fun unwrapState(state: State<ForceLogoutUIState>): ForceLogoutUIState {
        return state.value
    }

    /**
     * Hands the view model's command stream to the base fragment.
     */
    override val defaultFlow get() = viewModel.commands

    /**
     * A single emission of TabBarVisibilityChange with both flags false.
     */
    override val navigator get() = flowOf(TabBarVisibilityChange(false, false))

    @Composable
    override fun FragmentContent() {
        // The composable recomposes whenever uiState emits.
        val state = viewModel.uiState.collectAsState()

        ForceLogoutScreen(
            uiState = unwrapState(state),
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onLogoutClick = viewModel::onLogoutClick,
            clearUIMessage = viewModel::clearUIMessage,
            onResume = viewModel::onResume
        )
    }
}
