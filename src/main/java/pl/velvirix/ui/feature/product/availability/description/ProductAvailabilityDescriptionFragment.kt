/*
 * Hosts the product availability screen in a fragment by handing the ProductAvailability
 * composable its title, a label and callbacks. Navigation arguments supply the product id, which
 * Koin passes as the parameter of the fragment's view model, and the two parts of the label. Back
 * clicks, handled web URLs and resume events go to the view model, while availability loads go
 * through loadAvailability with an id and a force flag.
 */
package pl.velvirix.ui.feature.product.availability.description

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.navArgs
import ay.a_2
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_common.util.DataTestIdUtils
import pl.velvirix.ui.feature.product.availability.ProductAvailability

class ProductAvailabilityDescriptionFragment : BaseFragment() {
    private val args by navArgs<ProductAvailabilityDescriptionArgs>()
    /**
     * The factory lambda reads args.productId, so the navigation arguments must be present when
     * the view model is first accessed.
     */
    private val viewModel by viewModel<ProductAvailabilityDescriptionViewModel> { parametersOf(args.productId) }

    // Label built from both label parts passed in the navigation arguments
    private val label by lazy {
        DataTestIdUtils.mergeDataTestId("", "" + args.labelPrefix + "" + args.labelSuffix)
    }

    override fun provideBaseDelegate() = viewModel.baseDelegate()

    override fun b() = flowOf(a_2(false, false))
    @Composable
    override fun FragmentContent() = ProductAvailability(
        title = stringResource(R.string.label_product_availability),
        label = label,
        onNavigateBackButtonClick = { viewModel.onNavigateBackClick() },
        loadAvailability = { id, force -> loadAvailability(id, force) },
        clearWebUrl = viewModel::onWebUrlHandled,
        onResume = viewModel::onResume
    )
}
