/*
 * Hosts a drawer form for editing default data. Its four launch arguments come from the arguments
 * bundle and are passed to a Koin-built EditDataViewModel. It shows a Save footer button whose
 * loading flag follows the view model's state, and renders the Compose dialog with every input and
 * close event wired to view-model callbacks or drawerRouter. The footer button is created in
 * onCreateView before super, bound to loading updates in onViewCreated and released in
 * onDestroyView.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.default_data.DefaultDataRequestingFragment
import pl.velvirix.lib_ui_common.default_data.DefaultDataType
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.default_data.dialogs.DefaultDataRoute

internal class EditDataDialogFragment : BaseDrawerFragment<DefaultDataRoute>(), DrawerViewProvider {

    /**
     * The lazy argument properties are first read inside this lambda, so the arguments bundle must
     * already be set, as newInstance does, before viewModel is first accessed.
     */
    private val viewModel by viewModel<EditDataViewModel> {
        parametersOf(
            defaultDataType,
            requestingFragment,
            dataId,
            showFillMissingDetailsNotice,
        )
    }

    //Args
    private val defaultDataType: DefaultDataType by lazy {
        // The !! throws if the argument is absent. newInstance takes a non-null value here, so it
        // is always present when the fragment is built through newInstance.
        BundleCompat.getParcelable(requireArguments(), DEFAULT_DATA_TYPE_ARG, DefaultDataType::class.java)!!
    }

    private val requestingFragment: DefaultDataRequestingFragment by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            REQUESTING_FRAGMENT_ARG,
            DefaultDataRequestingFragment::class.java,
        )!!
    }

    /**
     * Stays null both when the key is missing and when newInstance was given a null dataId. The
     * two cases are not told apart.
     */
    private val dataId: String? by lazy {
        requireArguments().getString(DATA_ID_ARG)
    }

    private val showFillMissingDetailsNotice: Boolean by lazy {
        // getBoolean returns false when the key is absent.
        requireArguments().getBoolean(SHOW_FILL_MISSING_DETAILS_NOTICE_ARG)
    }

    //Drawer
    private var footerButton: DrawerFooterButton? = null

    /**
     * footerButton is non-null only between onCreateView and onDestroyView. Outside that window,
     * any access goes to failViewAccess.
     */
    private fun requireFooterButton(): DrawerFooterButton = footerButton ?: failViewAccess()

    override fun getFooterView(): View = requireFooterButton()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The button is assigned before super.onCreateView because getFooterView fails while
        // footerButton is still null.
        val drawerFooterButton = DrawerFooterButton(requireContext()).apply {
            label = getString(R.string.edit_dialog_footer_button_save)
            onClickListener = viewModel::onFooterButtonClick
            colorPalette = XDResources.ColorPalette.Neutral
        }
        // The click listener is a reference to viewModel's method, so this step creates the view
        // model if it does not exist yet.
        footerButton = drawerFooterButton
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding the destroyed view's button after
        // its view is gone.
        footerButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingUpdates()
    }

    private fun setupLoadingUpdates() {
        // distinctUntilChanged lets only real changes of the loading flag through. For loading
        // values true, true, false, the button is set twice: true, then false.
        val flow = viewModel.uiState.map { it.loading }.distinctUntilChanged()
        flow.bind { isLoading ->
            requireFooterButton().loading = isLoading
        }
    }
    //End region

    @Composable
    override fun FragmentContent() {
        // Reading .value from collectAsState makes this composable recompose on every new uiState
        // emission.
        val state = viewModel.uiState.collectAsState().value
        // The type is non-null only when defaultDataType is DefaultDataType.Invoice. For any other
        // data type it is null.
        EditDataDialog(
            uiState = state,
            type = (defaultDataType as? DefaultDataType.Invoice)?.type,
            onCloseClick = viewModel::onCloseClick,
            onTaxNumberChange = viewModel::onTaxNumberChange,
            onTaxNumberFocusChange = viewModel::onTaxNumberFocusChange,
            onRecipientNameChange = viewModel::onRecipientNameChange,
            onRecipientNameFocusChange = viewModel::onRecipientNameFocusChange,
            onStreetAndBuildingNumberChange = viewModel::onStreetAndBuildingNumberChange,
            onStreetAndBuildingNumberFocusChange = viewModel::onStreetAndBuildingNumberFocusChange,
            onPostCodeChange = viewModel::onPostCodeChange,
            onPostCodeFocusChange = viewModel::onPostCodeFocusChange,
            onCityChange = viewModel::onCityChange,
            onCityFocusChange = viewModel::onCityFocusChange,
            onPhoneChange = viewModel::onPhoneChange,
            onPhoneFocusChange = viewModel::onPhoneFocusChange,
            onEmailChange = viewModel::onEmailChange,
            onEmailFocusChange = viewModel::onEmailFocusChange,
            onClose = { drawerRouter.close() },
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
        )
    }

    companion object {
        private const val DEFAULT_DATA_TYPE_ARG = "DefaultDataTypeArg"
        private const val REQUESTING_FRAGMENT_ARG = "RequestingFragmentArg"
        private const val DATA_ID_ARG = "DataIdArg"
        private const val SHOW_FILL_MISSING_DETAILS_NOTICE_ARG = "ShowFillMissingDetailsNoticeArg"

        /**
         * The four values are stored in the bundle under the keys above, which the lazy properties
         * read back. Both parcelable arguments must be non-null, while dataId may be null.
         */
        fun newInstance(
            defaultDataType: DefaultDataType,
            requestingFragment: DefaultDataRequestingFragment,
            dataId: String?,
            showFillMissingDetailsNotice: Boolean,
        ) = EditDataDialogFragment().apply {
            arguments = bundleOf(
                DEFAULT_DATA_TYPE_ARG to defaultDataType,
                REQUESTING_FRAGMENT_ARG to requestingFragment,
                DATA_ID_ARG to dataId,
                SHOW_FILL_MISSING_DETAILS_NOTICE_ARG to showFillMissingDetailsNotice,
            )
        }
    }
}
