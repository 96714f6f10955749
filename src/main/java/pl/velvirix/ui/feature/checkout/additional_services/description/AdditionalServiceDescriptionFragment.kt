/*
 * Shows a drawer dialog describing one additional service variant. newInstance stores the
 * requesting-fragment value in the arguments bundle, and the view model is created with that value
 * as its parameter. The composable content renders the view model's UI state and sends back and
 * close actions to the drawer router.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute

class AdditionalServiceDescriptionFragment :
    BaseDrawerFragment<AdditionalServicesRoute>() {

    companion object {
        private const val ARGS_KEY = "argsKey"

        fun newInstance(requestingFragment: AdditionalServiceDescriptionRequestingFragment) =
            AdditionalServiceDescriptionFragment().apply {
                arguments = bundleOf(ARGS_KEY to requestingFragment)
            }
    }

    /**
     * This is read lazily on first use, which is when the view model is created; the !! throws if
     * the fragment was built without the argument that newInstance puts in.
     */
    private val requestingFragment by lazy {
        requireArguments().getParcelable<AdditionalServiceDescriptionRequestingFragment>(ARGS_KEY)!!
    }

    private val viewModel: AdditionalServiceDescriptionViewModel by viewModel {
        parametersOf(requestingFragment)
    }

    @Composable
    override fun FragmentContent() {
        AdditionalServiceDescriptionDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onNavigateBack = { drawerRouter.navigateBack() },
            onClose = { drawerRouter.close() },
            clearUIMessage = viewModel::clearUIMessage
        )
    }
}
