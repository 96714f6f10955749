/*
 * Shows the dynamic group screen for the view type given as a navigation argument. That type is
 * passed into the Koin-created view model, and its command stream is exposed to the base fragment
 * as defaultFlow. The Compose content redraws from the view model's UI state and sends every
 * screen callback straight back to a view model method.
 */
package pl.velvirix.feature.groups.dynamic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment

class DynamicGroupFragment : BaseComposeFragment() {
    private val args: DynamicGroupFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only on first use, after the fragment has its
     * arguments, and not during construction.
     */
    private val viewType by lazy {
        args.dynamicGroupViewType
    }

    /**
     * The parameters lambda runs only when Koin first creates the view model, so the view type is
     * fixed for the life of that instance.
     */
    private val viewModel: DynamicGroupViewModel by viewModel(
        parameters = {
            parametersOf(viewType)
        }
    )

    override val defaultFlow get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes this content each time uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()

        DynamicGroupScreen(
            uiState = uiState,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onOpenComparatorClick = viewModel::onOpenComparatorClick,
            onSearchClick = viewModel::onSearchClick,
            onOpenScannerClick = viewModel::onOpenScannerClick,
            onColoredNavigationItemClick = viewModel::onColoredNavigationItemClick,
            clearUIMessage = viewModel::clearUIMessage,
            onCommandHandled = viewModel::onCommandHandled,
            onEmptyDynamicGroupConfirmClick = viewModel::onEmptyDynamicGroupConfirmClick,
            onResume = viewModel::onResume
        )
    }
}
