/*
 * Shows a drawer that collects account data, pairing an inflated header and a footer button with
 * Compose content. newInstance stores the arguments as a parcelable in the fragment bundle; they
 * are read lazily and passed to the view model as a Koin parameter. Views are created in
 * onCreateView, styled in onViewCreated and released in onDestroyView. The view model's uiState
 * drives both the footer loading state and the Compose dialog, whose callbacks send user actions
 * back to the view model.
 */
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
import pl.velvirix.lib_navigation.NavigatorProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton

class FillAccountDataDrawerFragment :
    BaseDrawerFragment<FillAccountDataDestination>(),
    DrawerContentProvider,
    DrawerViewProvider {

    companion object Factory {
        /**
         * Key shared by newInstance, which writes the arguments, and the lazy property that reads
         * them back.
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
    private val headerBinding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()

    private var footerButton: DrawerFooterButton? = null

    /**
     * Evaluated on first access, which requires arguments set through newInstance; the !! throws
     * if no parcelable is stored under ARGUMENTS_KEY.
     */
    private val fillAccountDataArguments by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            ARGUMENTS_KEY,
            FillAccountDataArguments::class.java,
        )!!
    }
    /**
     * Koin builds the view model with the parsed arguments as its parameter, so the first access
     * to viewModel also reads the arguments.
     */
    private val viewModel: FillAccountDataViewModel by viewModel {
        parametersOf(
            fillAccountDataArguments,
        )
    }

    /**
     * Throws outside the span between onCreateView and onDestroyView, because footerButton is null
     * there.
     */
    override fun getFooterView(): View = footerButton!!

    override fun getContentView(): View = headerBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both views exist before super.onCreateView runs, so the provider methods can return them
        // during that call.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        // DrawerFooterButton already draws on the white background with no divider.
        footerButton = DrawerFooterButton(requireContext()).apply {
            colorPalette = XDResources.ColorPalette.Neutral
            label = getString(R.string.fill_account_data_button)
            onClickListener = { viewModel.onFooterButtonClick() }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the view references lets the views be collected while the fragment instance
        // outlives them.
        _binding = null
        footerButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerBinding.apply {
            back.isGone = true
            title.apply {
                applyTypography(XDResources.Typography.FontSizeL)
                setTextColorRes(XDResources.Color.Neutral900)
                text = getString(R.string.fill_account_data_title)
            }
            closeButton.apply {
                iconName = XDResources.Icon.Exit24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                setOnClickListener { viewModel.onGoogleSignInInterruptionDismissed() }
            }
        }

        // Only isLoading is taken from the state; the safe call skips the update once the footer
        // button has been released.
        viewModel.uiState.map { it.isLoading }.bind { isLoading ->
            footerButton?.loading = isLoading
        }
    }

    @Composable
    override fun FragmentContent() {
        // Recomposes on every new uiState value.
        val state by viewModel.uiState.collectAsState()
        FillAccountDataDialog(
            uiState = state,
            onSurnameChange = viewModel::onSecondTextDataChanged,
            onSurnameFocusChange = viewModel::onSecondCheckboxChanged,
            onNameChange = viewModel::onTextDataChanged,
            onNameFocusChange = viewModel::onFirstCheckboxChanged,
            onConsentClick = viewModel::onFieldChanged,
            onLinkClick = viewModel::openUrl,
            onRegulationClick = viewModel::onRegulationsClick,
            onNavigate = { (requireActivity() as NavigatorProvider).navigator.handleAction(it) },
            onClose = drawerRouter::close,
            onBack = viewModel::onGoogleSignInInterruption,
            clearCommand = viewModel::clearEffect,
            clearUIMessage = viewModel::goBack,
            setResult = { key, result -> sendFragmentResult(key, result) },
            onRegistrationSuccessful = viewModel::onCloseClick,
            onGoogleSignInInterruptionDialogPrimaryButtonClick =
                viewModel::navigateBackToLogin,
        )
    }
}
