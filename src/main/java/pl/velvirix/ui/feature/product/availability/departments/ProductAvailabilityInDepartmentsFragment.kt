/*
 * Hosts the Compose screen for a product's availability across departments: the view model, built
 * with the product id from the navigation arguments, supplies the screen state and the click and
 * resume handlers, and its stateFlow is also handed to the base fragment.
 */
package pl.velvirix.ui.feature.product.availability.departments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import loading.LoadParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseFragment

class ProductAvailabilityInDepartmentsFragment : BaseFragment() {

    private val navArgs by navArgs<ProductAvailabilityInDepartmentsArgs>()
    /**
     * The parameters lambda runs when Koin creates the view model, so navArgs is read only at that
     * point.
     */
    private val viewModel by viewModel<ProductAvailabilityInDepartmentsViewModel> {
        parametersOf(navArgs.productId)
    }

    override fun getStateFlow(): Flow<*> = viewModel.stateFlow
    /**
     * Emits a single LoadParams with both flags false as the initial state.
     */
    override fun getInitialState(): Flow<*> = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        // FragmentContent recomposes whenever screenState emits a new value.
        val state by viewModel.screenState.collectAsState()

        ProductAvailabilityInDepartmentsScreen(
            uiState = state,
            onToolbarNavigationIconClick = viewModel::onToolbarNavigationIconClick,
            onDepartmentAvailabilityItemClick = viewModel::onDepartmentAvailabilityItemClick,
            onResume = viewModel::onResume
        )
    }
}
