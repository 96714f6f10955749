/*
 * Hosts the department list as a Compose screen, binding the view model's state and callbacks to
 * DepartmentListScreen. It also exposes the view model's commands and a single tab-bar-hiding
 * event to the base fragment.
 */
package pl.velvirix.feature.departments.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class DepartmentListFragment : BaseComposeFragment() {
    private val navArgs: DepartmentListFragmentArgs by navArgs()
    /**
     * Created lazily, so the navigation argument is read on first access and passed as the view
     * model's parameter.
     */
    private val viewModel by viewModel<DepartmentListViewModel> {
        parametersOf(navArgs.requestingFragment)
    }

    override val defaultFlow
        get() = viewModel.commands

    /**
     * A one-element flow that hides the tab bar without animation.
     */
    override val navigator
        get() = flowOf(
            TabBarVisibilityChange(isVisible = false, animate = false)
        )

    @Composable
    override fun FragmentContent() = DepartmentListScreen(
        uiState = viewModel.uiState.collectAsState().unwrap(),
        onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
        onFilterQueryChanged = viewModel::onFilterQueryChanged,
        onNavigationItemClick = viewModel::onNavigationItemClick,
        onFilterSeeAllClick = viewModel::onFilterSeeAllClick,
        clearUIMessage = viewModel::clearUIMessage,
        onResume = viewModel::onResume
    )

    private fun State<DepartmentListUIState>.unwrap() = value
}
