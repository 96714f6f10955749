/*
 * Shows the complaints and returns screen inside a fragment. The view model's UI state drives the
 * screen, and the back and row clicks go back to view model handlers. The view model's command
 * flow is what the base fragment gets for navigation.
 */
package pl.velvirix.feature.profile.complaints_and_returns

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_navigation.NavigationCommand
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

internal class ComplaintsAndReturnsFragment : BaseComposeFragment() {

    /**
     * Koin resolves the view model lazily, scoped to this fragment.
     */
    private val viewModel by viewModel<ComplaintsAndReturnsViewModel>()

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Every new uiState value recomposes the screen.
        val state = viewModel.uiState.collectAsState()

        ComplaintsAndReturnsScreen(
            uiState = state.value,
            onToolbarNavigationIconClick = viewModel::onBackClick,
            onNavigationItemClick = viewModel::onNavigationItemClick
        )
    }
}
