/*
 * Shows the informations screen from the view model's content state, routing back, item click,
 * command handled and resume events to the view model.
 */
package pl.velvirix.feature.profile.informations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class InformationsFragment : BaseComposeFragment() {
    private val viewModel by viewModel<InformationsViewModel>()

    /**
     * Supplies the view model's commands flow to BaseComposeFragment.
     */
    override val defaultFlow
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Unlike collectAsStateWithLifecycle, this collects regardless of lifecycle state.
        val uiState = viewModel.contentFlow.collectAsState()
        InformationsScreen(
            uiState = uiState.value,
            onToolbarNavigationIconClick = viewModel::onBackPressed,
            onProfileSectionItemClick = viewModel::onItemClick,
            onCommandHandled = viewModel::clearUiState,
            onResume = viewModel::onRefreshScreen
        )
    }
}
