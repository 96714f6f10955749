/*
 * Hosts the group screen in Compose: UI state flows from GroupViewModel into GroupScreen, every
 * user action goes back as a view-model method reference, and the view model's commands flow is
 * exposed as defaultFlow for the base fragment.
 */
package pl.velvirix.feature.groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHost
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment

class GroupFragment : BaseComposeFragment() {
    private val viewModel: GroupViewModel by viewModel()

    // Resolved once from the parent NavHost's controller
    private val isStartDestination by lazy {
        // The cast throws if the parent fragment is null or not a NavHost; since the value is
        // lazy, this first happens when composition reads it.
        val navHost = (parentFragment as NavHost)
        // True only if the destination current at first read is the graph's start destination;
        // later navigation never changes it.
        navHost.navController.currentDestination?.id ==
            navHost.navController.graph.startDestinationId
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes on each new uiState value; the delegate reads the latest one.
        val state by viewModel.uiState.collectAsState()

        GroupScreen(
            state,
            isStartDestination,
            viewModel::onToolbarNavigationIconClick,
            viewModel::onOpenComparatorClick,
            viewModel::onOpenSearchClick,
            viewModel::onOpenScannerClick,
            viewModel::onNavigationItemClick,
            viewModel::onErrorRetry,
            viewModel::onColoredNavigationItemClick,
            viewModel::onResume,
        )
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands
}
