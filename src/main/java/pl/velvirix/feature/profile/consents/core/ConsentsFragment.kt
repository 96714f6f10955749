package pl.velvirix.feature.profile.consents.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ConsentsFragment : BaseComposeFragment() {

    private val viewModel: ConsentsViewModel by viewModel()

    override fun getDefaultFlow() = viewModel.commands

    /**
     * Emits one event that hides the tab bar without clearing the back stack.
     */
    override fun getNavigator() = flowOf(TabBarVisibilityChange(visible = false, clearStack = false))

    @Composable
    override fun FragmentContent() {
        // Recomposes the screen on each uiState emission.
        val state = viewModel.uiState.collectAsState()
        // Both finish callbacks set their result before leaving. Success always stores true under
        // "consentsUpdated" and navigates back; waiting stores its argument under
        // "consentsUpdatedWithWaiting" and dismisses.
        ConsentsScreen(
            state = state.value,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            updateConsents = viewModel::updateConsents,
            onPrivacyPolicyClick = viewModel::onPrivacyPolicyClick,
            onSelectAllConsentsClick = viewModel::onSelectAllConsentsClick,
            onConsentClick = viewModel::onConsentClick,
            onLinkClick = viewModel::onLinkClick,
            onRegulationClick = viewModel::onRegulationClick,
            finishWithSuccess = {
                setResult("consentsUpdated", true)
                viewModel.navigateBack()
            },
            finishWithWaiting = {
                setResult("consentsUpdatedWithWaiting", it)
                viewModel.dismiss()
            },
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
            onResume = viewModel::onResume
        )
    }
}
