/*
 * Shows installment option details in a drawer, with the option data and the requesting screen
 * passed in the arguments bundle. The option data is also handed to the Koin-built view model.
 * onCreateView builds a footer button and a header from a view binding, and the drawer provider
 * overrides hand these out. FragmentContent renders the Compose dialog from the view model's state
 * flow and forwards user input to view-model methods. Navigation and close-with-result requests go
 * to drawerRouter, and the header and footer references exist only between onCreateView and
 * onDestroyView.
 */
package pl.velvirix.feature.installment.details

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import databinding.PromotionCodeDrawerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.feature.installment.R
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentOptionData
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

internal class InstallmentDetailsDrawerFragment : BaseDrawerFragment<InstallmentDialogRoute>(),
    DrawerViewProvider,
    DrawerContentProvider {
    /**
     * Nullable backing field so onDestroyView can clear it; the non-null getter below calls
     * failViewAccess() when it is read outside that window.
     */
    private var _footerButton: DrawerFooterButton? = null
    private val footerButton: DrawerFooterButton get() = _footerButton ?: failViewAccess()

    /**
     * Same pattern for the header binding; getContentView returns its root, so the binding must be
     * inflated before the content view is requested.
     */
    private var _binding: PromotionCodeDrawerBinding? = null
    private val headerBinding: PromotionCodeDrawerBinding get() = _binding ?: failViewAccess()

    override fun getFooterView(): View = footerButton
    override fun getContentView(): View = headerBinding.root

    /**
     * Lazy so the arguments are read on first use, not at construction, when newInstance has not
     * yet set them; requireArguments() throws without a bundle, and !! throws if the key holds no
     * InstallmentOptionData.
     */
    private val optionData by lazy {
        BundleCompat.getParcelable(requireArguments(), OPTION_DATA_KEY, InstallmentOptionData::class.java)!!
    }
    private val requestingFragment by lazy {
        BundleCompat.getParcelable(requireArguments(), REQUESTING_FRAGMENT_KEY, InstallmentRequestingFragment::class.java)!!
    }
    /**
     * optionData is passed to Koin as a parameter, so the first read of viewModel also forces the
     * arguments to be parsed.
     */
    private val viewModel by viewModel<InstallmentDetailsViewModel> { parametersOf(optionData) }


    companion object {
        private const val OPTION_DATA_KEY = "installmentOptionData"
        private const val REQUESTING_FRAGMENT_KEY = "requestingFragment"
        const val INSTALLMENT_DATA_SET_KEY = "installmentDataSet"


        /**
         * Fills both argument keys that the lazy properties above depend on.
         */
        fun newInstance(
            installmentOptionData: InstallmentOptionData,
            requestingFragment: InstallmentRequestingFragment,
        ): InstallmentDetailsDrawerFragment = InstallmentDetailsDrawerFragment().apply {
            val args = bundleOf(
                OPTION_DATA_KEY to installmentOptionData,
                REQUESTING_FRAGMENT_KEY to requestingFragment,
            )
            arguments = args
        }
    }

    /**
     * Takes a View only so it fits View.OnClickListener for the method reference below; the view
     * itself is ignored.
     */
    private fun onBackClicked(view: View) {
        drawerRouter.navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val context = requireContext()
        // Both views are assigned before super.onCreateView, so the getters above already hold
        // values if they are used during that call.
        _footerButton = DrawerFooterButton(context).apply {
            label = getString(R.string.installment_details_footer_button)
            // The footer does not call the router itself; it only notifies the view model.
            onClickListener = {
                viewModel.closeWithPaymentMethod()
            }
            // The footer button is only offered when the drawer was opened from checkout
            visibility = when (requestingFragment) {
                is InstallmentRequestingFragment.Checkout -> View.VISIBLE
                else -> View.GONE
            }
        }
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false).apply {
            back.apply {
                iconName = XDResources.Icon.ArrowBack24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener(::onBackClicked)
            }
            title.apply {
                applyTypography(XDResources.Typography.FontSizeL)
                setTextColorRes(XDResources.Color.Neutral900)
                setTypeface(Typeface.DEFAULT_BOLD)
                text = getString(R.string.installment_details_title)
            }
            // Only the back button is kept in the header; the close icon is hidden.
            close.visibility = View.GONE
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Drops the view references before the base teardown, so later reads go to failViewAccess()
     * instead of reaching detached views.
     */
    override fun onDestroyView() {
        _footerButton = null
        _binding = null
        super.onDestroyView()
    }


    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the dialog each time the view model's state flow emits a new
        // value.
        val uiState by viewModel.uiState.collectAsState()

        // clearCommand is bound to clearAction, and the last two callbacks pass the dialog's close
        // and navigate requests unchanged to drawerRouter.
        InstallmentDetailsDialog(
            uiState = uiState,
            onSelfDepositTextChange = viewModel::setSelfDepositText,
            onInstallmentAmountTextChange = viewModel::setInstallmentAmountText,
            onDescriptionLinkClick = viewModel::openDescriptionLink,
            onAnnualInterestRateClick = viewModel::toggleCalculateInstallmentExpanded,
            onInstallmentAmountSliderChange = viewModel::setInstallmentAmount,
            onCalculateInstallmentClick = viewModel::toggleInfoExpanded,
            onFurtherStepsClick = viewModel::toggleDescriptionExpanded,
            clearCommand = viewModel::clearAction,
            closeWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            navigateTo = { command -> drawerRouter.navigate(command) }
        )
    }
}
