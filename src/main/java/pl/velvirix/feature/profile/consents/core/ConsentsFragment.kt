/*
 * Shows the consents screen as a Compose fragment with a Koin-supplied view model, and passes each
 * screen callback to a view model method. The view model's commands are exposed as defaultFlow,
 * and navigator hides the tab bar.
 */
package pl.velvirix.feature.profile.consents.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ConsentsFragment : BaseComposeFragment() {

    private val viewModel: ConsentsViewModel by viewModel()

    /**
     * A getter, so the commands property is read again on every access rather than stored once.
     */
    override val defaultFlow get() = viewModel.commands

    /**
     * Emits one event that hides the tab bar without animating it.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes FragmentContent on each uiState emission, and state.value is
        // read again on every recomposition.
        val state = viewModel.uiState.collectAsState()
        // finishWithSuccess stores true under consentsUpdated, and finishWithWaiting stores the
        // value it receives under consentsUpdatedWithWaiting. Each callback sets its result before
        // calling navigateBack or dismiss.
        ConsentsScreen(
            state = state.value,
            onToolbarNavigationIconClick = viewModel::navigateBack,
            updateConsents = viewModel::updateConsents,
            onPrivacyPolicyClick = viewModel::openWebsite,
            onSelectAllConsentsClick = viewModel::setAllConsents,
            onConsentClick = viewModel::toggleConsent,
            onLinkClick = viewModel::openLink,
            onRegulationClick = viewModel::openRegulations,
            finishWithSuccess = {
                setResult("consentsUpdated", true)
                viewModel.navigateBack()
            },
            finishWithWaiting = {
                setResult("consentsUpdatedWithWaiting", it)
                viewModel.dismiss()
            },
            clearUIMessage = viewModel::clearErrorState,
            clearCommand = viewModel::clearPendingEvent,
            onResume = viewModel::closeScreen
        )
    }
}
