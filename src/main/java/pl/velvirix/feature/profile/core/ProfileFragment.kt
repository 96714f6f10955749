/*
 * Shows the profile screen in a fragment: the view model's UI state is collected as Compose state
 * and handed to ProfileScreen, each user action is forwarded to a view model method, and the view
 * model's command stream is exposed as defaultFlow.
 */
package pl.velvirix.feature.profile.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

internal class ProfileFragment : BaseComposeFragment() {

    /**
     * Koin's viewModel() delegate supplies the view model lazily.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override val defaultFlow
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {

        // collectAsState recomposes this content whenever uiState emits a new value.
        val uiState = viewModel.uiState.collectAsState()

        ProfileScreen(
            uiState = uiState.unwrapState(),
            onProfileHeaderClick = viewModel::onProfileHeaderClick,
            onProfileSectionItemClick = viewModel::onProfileSectionItemClick,
            onLogOutClick = viewModel::onLogOutClick,
            onShoppingListsClick = viewModel::onShoppingListsClick,
            onShoppingListClick = viewModel::onShoppingListClick,
            onAddShoppingListClick = viewModel::onAddShoppingListClick,
            clearCommand = viewModel::clearCommand,
            logout = viewModel::logout,
            onResume = viewModel::onResume,
        )
    }

    /**
     * The value is read during composition, so later state changes recompose FragmentContent.
     */
    private fun State<ProfileUiState>.unwrapState() = value
}
