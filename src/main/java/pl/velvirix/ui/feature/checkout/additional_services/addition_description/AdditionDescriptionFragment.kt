/*
 * Shows the description drawer for one addition. newInstance stores the id in the arguments, and
 * the lazy property reads it back. Koin passes that id to the view model as a parameter. The
 * composable content collects the view model's state into the dialog, sends close to the drawer
 * router and sends message clearing to the view model.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

internal class AdditionDescriptionFragment :
    BaseDrawerFragment<AdditionDescriptionRoute>() {

    private val additionIdArg: String by lazy {
        // Throws a NullPointerException when the fragment was created without the argument that
        // newInstance sets.
        requireArguments().getString(ARG_ADDITION_ID)!!
    }

    private val viewModel: AdditionDescriptionViewModel by viewModel { parametersOf(additionIdArg) }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsState()
        AdditionDescriptionDialog(
            uiState = uiState,
            onClose = { drawerRouter.close() },
            clearUIMessage = viewModel::clearUIMessage
        )
    }

    companion object {
        private const val ARG_ADDITION_ID = "additionId"

        fun newInstance(additionId: String): AdditionDescriptionFragment =
            AdditionDescriptionFragment().apply {
                arguments = bundleOf(ARG_ADDITION_ID to additionId)
            }
    }
}
