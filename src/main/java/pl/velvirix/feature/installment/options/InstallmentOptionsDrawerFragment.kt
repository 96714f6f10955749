/*
 * Shows installment options in a drawer made of a view-binding header and Compose content backed
 * by InstallmentOptionsViewModel. newInstance packs the credit line ids, the total value and the
 * requesting fragment into arguments. Lazy properties read these back on first use, which happens
 * when FragmentContent builds the view model through Koin. Option clicks go to the view model, and
 * routes from the dialog are pushed on drawerRouter. The binding exists only between onCreateView
 * and onDestroyView.
 */
package pl.velvirix.feature.installment.options

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.os.BundleCompat
import databinding.PromotionCodeDrawerBinding
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.installment.R
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute
import pl.velvirix.lib_ui_common.installment.common.InstallmentRequestingFragment
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

internal class InstallmentOptionsDrawerFragment :
    BaseDrawerFragment<InstallmentDialogRoute>(),
    DrawerContentProvider {

    /**
     * Read once on first access; requireArguments throws if no arguments were set, and the !!
     * throws if the list key is absent.
     */
    private val availableCreditLinesIds: List<Int> by lazy {
        requireArguments().getIntegerArrayList(ARG_AVAILABLE_CREDIT_LINES_IDS)!!
    }

    /**
     * Bundle.getDouble returns 0.0 when the key is missing, so an absent total goes unnoticed.
     */
    private val totalValue: Double by lazy {
        requireArguments().getDouble(ARG_TOTAL_VALUE)
    }

    /**
     * BundleCompat reads the parcelable with an explicit class across API levels; a missing entry
     * fails at the !!.
     */
    private val requestingFragment: InstallmentRequestingFragment by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            ARG_REQUESTING_FRAGMENT,
            InstallmentRequestingFragment::class.java,
        )!!
    }

    private var _binding: PromotionCodeDrawerBinding? = null
    /**
     * Gives non-null access to the binding; any use outside the view's lifetime goes to
     * failViewAccess instead of yielding null.
     */
    private val headerBinding: PromotionCodeDrawerBinding get() = _binding ?: failViewAccess()

    override fun getContentView(): View {
        return headerBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is set before the base class call below, so getContentView can return its
        // root while that call runs.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)

        headerBinding.back.apply {
            isVisible = false
        }

        headerBinding.title.apply {
            applyTypography(XDResources.Typography.FontSizeL)
            setTextColorRes(XDResources.Color.Neutral900)
            typeface = Typeface.DEFAULT_BOLD
            text = getString(R.string.installment_options_title)
        }

        headerBinding.close.apply {
            iconName = XDResources.Icon.Exit24
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            setOnClickListener { drawerRouter.close() }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
        super.onDestroyView()
    }

    @Composable
    override fun FragmentContent() {
        // Koin hands over the three argument values in this order as view model parameters, so the
        // order must match what the view model expects.
        val viewModel: InstallmentOptionsViewModel = koinViewModel(
            parameters = {
                parametersOf(availableCreditLinesIds, totalValue, requestingFragment)
            },
        )
        // Recomposes whenever the view model's state flow emits a new value.
        val uiState by viewModel.uiState.collectAsState()

        // The dialog gets plain callbacks rather than the view model, and its navigation requests
        // become pushes on drawerRouter.
        InstallmentOptionsDialog(
            uiState = uiState,
            onOptionClick = viewModel::onOptionClick,
            clearCommand = viewModel::clearCommand,
            navigateTo = { route -> drawerRouter.push(route) },
        )
    }

    companion object {

        private const val ARG_AVAILABLE_CREDIT_LINES_IDS =
            "availableCreditLinesIds"
        private const val ARG_TOTAL_VALUE = "totalValue"
        private const val ARG_REQUESTING_FRAGMENT = "requestingFragment"

        fun newInstance(
            availableCreditLinesIds: List<Int>,
            totalValue: Double,
            requestingFragment: InstallmentRequestingFragment,
        ): InstallmentOptionsDrawerFragment {
            return InstallmentOptionsDrawerFragment().apply {
                // These keys must match the ones used by the lazy readers above.
                arguments = bundleOf(
                    ARG_AVAILABLE_CREDIT_LINES_IDS to availableCreditLinesIds,
                    ARG_TOTAL_VALUE to totalValue,
                    ARG_REQUESTING_FRAGMENT to requestingFragment,
                )
            }
        }
    }
}
