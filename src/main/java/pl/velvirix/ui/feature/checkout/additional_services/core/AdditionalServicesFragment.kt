/*
 * Shows the additional-services screen inside a drawer. It inflates a header from
 * PromotionCodeDrawerBinding, hides its back button, styles the title and wires the close icon to
 * the view model, while the body is Compose content driven by the view model's uiState. The
 * binding exists only between onCreateView and onDestroyView, and getContentView hands its root to
 * the base drawer. Dialog callbacks send pick and info clicks to the view model, and send close,
 * close-with-result and push-route requests to drawerRouter.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.isVisible
import databinding.PromotionCodeDrawerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute

class AdditionalServicesFragment : BaseDrawerFragment<AdditionalServicesRoute>(), DrawerContentProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the header
     * views after its view is destroyed.
     */
    private var _binding: PromotionCodeDrawerBinding? = null

    private val viewModel: AdditionalServicesViewModel by viewModel()

    // Only valid between onCreateView and onDestroyView
    private val headerBinding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()

    /**
     * Called by the base drawer; it reads headerBinding, so it only works once onCreateView has
     * inflated the binding.
     */
    override fun getContentView(): View = headerBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before super.onCreateView so getContentView already points at binding.root;
        // reading it earlier ends in failViewAccess.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // From here on any headerBinding read ends in failViewAccess.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, while the binding inflated in onCreateView is still set.
        setupHeader()
    }

    private fun setupHeader() {
        headerBinding.back.isVisible = false

        headerBinding.title.apply {
            setTextColorRes(XDResources.Color.Neutral900)
            applyTypography(XDResources.Typography.FontSizeL)
            text = getString(R.string.additional_services_title)
            typeface = Typeface.DEFAULT_BOLD
        }

        headerBinding.close.apply {
            iconName = XDResources.Icon.Exit24
            variant = XDIconButton.Variant.Invisible
            palette = XDResources.ColorPalette.Neutral
            // The header close button goes through the view model, while the Compose onClose calls
            // drawerRouter.close directly.
            setOnClickListener { viewModel.close() }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Each new uiState value recomposes the dialog; clearUIMessage and clearCommand are passed
        // alongside the state's uiMessage and command fields.
        val state by viewModel.uiState.collectAsState()
        AdditionalServicesDialog(
            uiState = state,
            onPickServiceClick = viewModel::onPickServiceClick,
            onServiceInfoClick = viewModel::onServiceInfoClick,
            onClose = { drawerRouter.close() },
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateTo = { route -> drawerRouter.push(route) },
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand
        )
    }
}
