package pl.velvirix.ui.feature.login.fill_account_data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import databinding.PromotionCodeDrawerBinding
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.widget.FooterButton

class FillAccountDataDrawerFragment :
    BaseDrawerFragment<FillAccountDataDestination>(),
    DrawerContentProvider,
    DrawerViewProvider {

    companion object Factory {
        /**
         * newInstance writes and fillAccountDataArguments reads under this key, so both must use
         * the same value.
         */
        private const val ARGUMENTS_KEY = "fillAccountDataArguments"

        fun newInstance(fillAccountDataArguments: FillAccountDataArguments) =
            FillAccountDataDrawerFragment().apply {
                arguments = bundleOf(
                    ARGUMENTS_KEY to fillAccountDataArguments,
                )
            }
    }

    private var _binding: PromotionCodeDrawerBinding? = null

    // Fails when the view is accessed outside of its lifecycle.
    private val binding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()

    private var footerButton: FooterButton? = null

    /**
     * Read lazily on first use, after newInstance has attached the bundle; the !! throws if the
     * fragment was created without newInstance.
     */
    private val fillAccountDataArguments by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            ARGUMENTS_KEY,
            FillAccountDataArguments::class.java,
        )!!
    }
    /**
     * Resolving the view model forces the lazy arguments, so it needs the arguments bundle.
     */
    private val viewModel: FillAccountDataViewModel by viewModel {
        parametersOf(
            fillAccountDataArguments,
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, because footerButton is null
     * outside the view lifecycle.
     */
    override fun getViewForBottomBar(): View = footerButton!!

    override fun getContentView(): View = binding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        footerButton = FooterButton(requireContext()).apply {
            backgroundColor = XDResources.Color.White
            colorPalette = XDResources.ColorPalette.Neutral
            isDividerVisible = false
            setTitle(R.string.fill_account_data_button)
            setOnClickListener { viewModel.onFooterButtonClick() }
        }

        // Both views are assigned before the super call, so getContentView and getViewForBottomBar
        // can return them if the base class asks for them during view creation.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Both views are dropped when the view is destroyed so the fragment does not hold them while
     * it has no view.
     */
    override fun onDestroyView() {
        _binding = null
        footerButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            back.isGone = true
            title.apply {
                applyTypography(XDResources.Typography.FontSizeL)
                setTextColorRes(XDResources.Color.Neutral900)
                text = getString(R.string.fill_account_data_title)
            }
            closeButton.apply {
                setIconName(XDResources.Icon.Exit24)
                setVariant(XDIconButton.Variant.Invisible)
                setPalette(XDResources.ColorPalette.Neutral)
                setOnClickListener { viewModel.onGoogleSignInInterruptionDismissed() }
            }
        }

        // Safe call, so a loading update is skipped when onDestroyView has already cleared the
        // button.
        bind(viewModel.uiState.map { it.isLoadingState() }) { isLoading ->
            footerButton?.loading = isLoading
        }
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes the dialog on each uiState emission.
        val state by viewModel.uiState.collectAsState()
        FillAccountDataDialog(
            uiState = state,
            onSurnameChange = viewModel::onSurnameChange,
            onSurnameFocusChange = viewModel::onSurnameFocusChange,
            onNameChange = viewModel::onNameChange,
            onNameFocusChange = viewModel::onNameFocusChange,
            onConsentClick = viewModel::onConsentClick,
            onLinkClick = viewModel::onLinkClick,
            onRegulationClick = viewModel::onRegulationClick,
            goToScreen = { drawerRouter.navigate(it) },
            closeDrawer = drawerRouter::close,
            onBack = viewModel::onBack,
            clearCommand = viewModel::clearCommand,
            clearUIMessage = viewModel::clearUIMessage,
            sendFragmentResult = { key, result -> sendFragmentResult(key, result) },
            onRegistrationSuccessful = viewModel::onRegistrationSuccessful,
            onGoogleSignInInterruptionDialogPrimaryButtonClick =
                viewModel::onGoogleSignInInterruptionDialogPrimaryButtonClick,
        )
    }
}
