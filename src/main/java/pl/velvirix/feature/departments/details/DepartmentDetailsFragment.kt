/*
 * Hosts the department details screen in a fragment. It reads the department id and requesting
 * fragment from navigation arguments and hands them to the view model. It renders the view model's
 * UI state through Compose and routes every screen callback back to a view model method. View
 * model commands serve as the fragment's default flow.
 */
package pl.velvirix.feature.departments.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class DepartmentDetailsFragment : BaseComposeFragment() {

    /**
     * Lazily created, so navArgs is read only on first access. The id-then-requestingFragment
     * order must match parameters[0] and [1] in the module.
     */
    private val viewModel by viewModel<DepartmentDetailsViewModel> {
        parametersOf(navArgs.departmentId, navArgs.requestingFragment)
    }

    private val navArgs by navArgs<DepartmentDetailsFragmentArgs>()

    /**
     * Each read builds a new flow that emits a single TabBarVisibilityChange(false, false).
     */
    override val navigator
        get() = flowOf(TabBarVisibilityChange(false, false))

    override val defaultFlow
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // Collecting as state makes Content recompose whenever uiState emits a new value.
        val state = viewModel.uiState.collectAsState()

        Content(state = state.value)
    }

    @Composable
    private fun Content(state: DepartmentDetailsUIState) {
        DepartmentDetailsScreen(
            state,
            viewModel::onToolbarNavigationIconClick,
            viewModel::onToolbarActionIconClick,
            viewModel::onAddDepartmentClick,
            viewModel::onShowOnMapClick,
            viewModel::onNavigationItemClick,
            viewModel::clearUIMessage,
            { key, value -> setResult(key, value) },
            viewModel::navigateBackTo,
            viewModel::clearCommand,
            viewModel::onDeleteDepartmentConfirmed,
            viewModel::onResume,
            viewModel::onPause,
        )
    }
}
