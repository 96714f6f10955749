/*
 * Shows a product's availability across departments in Compose, drawing state from a view model
 * built with the navigated product id and sending screen events back to it.
 */
package pl.velvirix.feature.product.availability.departments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

class ProductAvailabilityInDepartmentsFragment : BaseComposeFragment() {

	private val navArgs by navArgs<ProductAvailabilityInDepartmentsFragmentArgs>()

	/**
	 * Resolved lazily, so navArgs is read on first use and the argument must be present by then.
	 */
	private val viewModel by viewModel<DepartmentAvailabilityViewModel> { parametersOf(navArgs.productId) }

	/**
	 * Each access builds a fresh one-item flow.
	 */
	override val navigator
		get() = flowOf(TabBarVisibilityChange(false, false))

	override val defaultFlow
		get() = viewModel.commands

	@Composable
	override fun FragmentContent() {
		ProductAvailabilityInDepartmentsScreen(
			uiState = viewModel.getUiState().collectAsState().value,
			onBackClick = viewModel::navigateBack,
			onDepartmentCardClick = viewModel::onDepartmentClick,
			onResume = viewModel::openProductScreen
		)
	}
}
