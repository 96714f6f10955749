package pl.velvirix.feature.profile.complaints_and_returns

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import commands.CommandFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

internal class ComplaintsAndReturnsFragment : BaseComposeFragment() {

    /**
     * Koin resolves the view model lazily on first access, scoped to this fragment.
     */
    private val viewModel by viewModel<ComplaintsAndReturnsViewModel>()

    override fun getDefaultFlow(): CommandFlow = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Recomposes the screen each time the view model publishes a new UI state.
        val state = viewModel.uiState.collectAsState()

        ComplaintsAndReturnsScreen(
            uiState = state.value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onNavigationItemClick = viewModel::onNavigationItemClick
        )
    }
}
