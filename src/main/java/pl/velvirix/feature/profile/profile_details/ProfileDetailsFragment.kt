/*
 * Hosts the profile details Compose screen in a fragment built on BaseComposeFragment. It exposes
 * the view model's commands as the default flow, asks for a hidden tab bar, subscribes to two
 * consent results after the view is created, and passes the collected UI state and user events to
 * the view model.
 */
package pl.velvirix.feature.profile.profile_details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class ProfileDetailsFragment : BaseComposeFragment() {

    private val viewModel: ProfileDetailsViewModel by viewModel()

    override val defaultFlow
        get() = viewModel.commands

    /**
     * A single emission with isVisible false and animate false hides the tab bar without
     * animation, and nothing later in this flow changes it.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerConsentsListeners()
    }

    private fun registerConsentsListeners() {
        // The Boolean payload is ignored, so any result under this key only triggers the loading
        // state.
        observeResult("consentsUpdated") { _: Boolean ->
            viewModel.showLoading()
        }
        observeResult("consentsUpdatedWithWaiting") { it: String ->
            viewModel.showMessage(it)
        }
    }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()

        ProfileDetailsScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::goBack,
            onProfileSectionItemClick = viewModel::onItemClicked,
            onForceLogoutClick = viewModel::navigateToPaymentSettings,
            onDeleteAccountClick = viewModel::navigateToPasswordSettings,
            clearUIMessage = viewModel::clearUiState,
            onResume = viewModel::closeCurrentScreen,
            clearCommand = viewModel::clearPendingEvent,
        )
    }
}
