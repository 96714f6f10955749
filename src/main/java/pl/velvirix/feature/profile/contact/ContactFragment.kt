/*
 * Hosts a Compose contact screen in a fragment, with a Koin-provided view model behind it. The
 * screen renders from the view model's UI state and sends every callback back to it. Its commands
 * flow becomes the base fragment's default flow, and a one-item flow asks for a visible,
 * non-animated tab bar.
 */
package pl.velvirix.feature.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.tabbar.TabBarVisibilityChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class ContactFragment : BaseComposeFragment() {

    private val viewModel: ContactViewModel by viewModel()

    override val defaultFlow
        get() = viewModel.commands

    /**
     * Emits a single value that keeps the tab bar shown without animating it; each read builds a
     * new one-item flow.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                isVisible = true,
                animate = false
            )
        )


    @Composable
    override fun FragmentContent() {
        // Recomposes on each uiState emission; the no-argument collectAsState starts from the
        // StateFlow's current value.
        val state by viewModel.uiState.collectAsState()
        // Some callbacks map to differently named handlers, such as onCommandHandled to
        // clearPendingEffect and onResume to onPhoneVisibilityChanged, so the screen decides when
        // these fire.
        ContactScreen(
            uiState = state,
            onToolbarNavigationButtonClick = viewModel::onBackClicked,
            onProfileSectionItemClick = viewModel::onItemClick,
            clearUiMessage = viewModel::dismissDialog,
            onCommandHandled = viewModel::clearPendingEffect,
            onResume = viewModel::onPhoneVisibilityChanged,
        )
    }
}
