/*
 * Hosts the delete-account Compose screen in a fragment and wires each screen callback to a
 * DeleteAccountViewModel method obtained from Koin. It gives the base class the view model's
 * commands as its default flow. It also passes a tab-bar visibility flow that asks for the bar to
 * be hidden without animation.
 */
package pl.velvirix.feature.profile.delete_account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class DeleteAccountFragment : BaseComposeFragment() {

    private val viewModel by viewModel<DeleteAccountViewModel>()

    override val defaultFlow: Flow<Any> get() = viewModel.commands

    /**
     * flowOf emits this single value and then completes, so the hide request is made once rather
     * than tracked.
     */
    override val navigator: Flow<TabBarVisibilityChange> get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // Unlike collectAsStateWithLifecycle, collectAsState keeps collecting for as long as this
        // composable stays in composition.
        val uiState by viewModel.uiState.collectAsState()

        DeleteAccountScreen(
            uiState = uiState,
            onClose = {
                viewModel.openAccountDeletedScreen()
            },
            onDeleteAccountClick = {
                viewModel.onDeleteAccountClick()
            },
            clearUIMessage = {
                viewModel.clearContentState()
            },
            deleteAccount = {
                viewModel.deleteAccount()
            },
            clearCommand = {
                viewModel.clearNavigationState()
            },
            onResume = {
                viewModel.dismissCurrentScreen()
            }
        )
    }
}
