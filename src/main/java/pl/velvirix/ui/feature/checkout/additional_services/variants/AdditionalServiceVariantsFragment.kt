/*
 * Shows the additional-service variant picker inside a drawer. A Compose dialog renders the view
 * model's state, while XML header and footer views supply the drawer's title and action buttons.
 * newInstance stores the service type in the argument bundle, and it is handed to the view model
 * as a parameter. onCreateView inflates both bindings before the base view is built. onViewCreated
 * wires the footer buttons to view model actions and starts collecting the title and regulations
 * visibility from the same uiState flow. onDestroyView drops the bindings again.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import ui.binding.AdditionalServiceVariantsFooterBinding
import ui.binding.AdditionalServiceVariantsHeaderBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute

internal class AdditionalServiceVariantsFragment : BaseDrawerFragment<AdditionalServicesRoute>(), DrawerContentProvider, DrawerViewProvider {

    // Bindings are only valid between onCreateView and onDestroyView
    private var _headerBinding: AdditionalServiceVariantsHeaderBinding? = null
    private val headerBinding: AdditionalServiceVariantsHeaderBinding
        get() = _headerBinding ?: failViewAccess()

    private var _footerBinding: AdditionalServiceVariantsFooterBinding? = null
    private val footerBinding: AdditionalServiceVariantsFooterBinding
        get() = _footerBinding ?: failViewAccess()

    /**
     * Lazy so the bundle is read only on first use, once arguments are attached; the !! throws if
     * the fragment was built without newInstance or the key is missing.
     */
    private val additionalServiceType by lazy { requireArguments().getString(ARGS_KEY)!! }

    /**
     * The type string goes to the view model's factory, so creating the view model forces
     * additionalServiceType and with it the argument lookup.
     */
    private val viewModel by viewModel<AdditionalServiceVariantsViewModel> { parametersOf(additionalServiceType) }

    @Composable
    override fun FragmentContent() {
        AdditionalServiceVariantsDialog(
            uiState = viewModel.uiState.collectAsState().value,
            onAdditionalServiceOptionClick = viewModel::onAdditionalServiceOptionClick,
            onAdditionalServiceOptionInfoClick = viewModel::onAdditionalServiceOptionInfoClick,
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            onNavigateBack = { drawerRouter.navigateBack() },
            onNavigateTo = { route -> drawerRouter.push(route) },
            clearUIMessage = viewModel::clearUIMessage,
            clearCommand = viewModel::clearCommand,
        )
    }

    override fun getFooterView(): View = footerBinding.root

    override fun getContentView(): View = headerBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both bindings are filled before super.onCreateView, so getContentView and getFooterView
        // return views instead of hitting failViewAccess if they are called while the base view is
        // being created.
        _headerBinding = AdditionalServiceVariantsHeaderBinding.inflate(layoutInflater, container, false)
        _footerBinding = AdditionalServiceVariantsFooterBinding.inflate(layoutInflater, container, false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Nulled before super so any later use of headerBinding or footerBinding fails through
        // failViewAccess rather than touching a destroyed view.
        _headerBinding = null
        _footerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(footerBinding) {
            cancel.text = getString(R.string.cancel)
            cancel.palette = XDResources.ColorPalette.Neutral
            cancel.variant = XDButton.Variant.Invisible
            cancel.setOnClickListener { viewModel.close() }
            done.text = getString(R.string.action_done)
            done.palette = XDResources.ColorPalette.Neutral
            done.setOnClickListener { viewModel.applySelection() }
            regulations.text = getString(R.string.additional_service_regulations)
            regulations.palette = XDResources.ColorPalette.Neutral
            regulations.variant = XDButton.Variant.Invisible
            regulations.size = XDButton.Size.S
            regulations.icon = XDResources.Icon.ExternalLink20
            regulations.iconPosition = XDButton.IconPosition.Right
            regulations.setOnClickListener { viewModel.openRegulations() }
        }
        // Runs after super.onViewCreated and the footer setup, because both collectors write into
        // header and footer views that must already exist.
        setupTitleUpdates()
        setupShowRegulationsButtonUpdates()
    }

    private fun setupShowRegulationsButtonUpdates() {
        // distinctUntilChanged rewrites visibility only when the flag flips; for example, states
        // true, true, false set VISIBLE once and then GONE once.
        viewModel.uiState.map { it.showRegulationsButton }.distinctUntilChanged().bind { showRegulations ->
            footerBinding.regulations.visibility = if (showRegulations) View.VISIBLE else View.GONE
        }
    }

    private fun setupTitleUpdates() {
        // The title is resolved against the current context on each distinct change, so the
        // fragment must be attached while this collection runs.
        viewModel.uiState.map { it.title }.distinctUntilChanged().bind { title ->
            headerBinding.textView.text = title.resolve(requireContext())
        }
    }

    companion object Factory {

        private const val ARGS_KEY = "argsKey"

        /**
         * Stores the type under ARGS_KEY, the same key additionalServiceType reads back; a
         * fragment created any other way has no such entry.
         */
        fun newInstance(additionalServiceType: String): AdditionalServiceVariantsFragment {
            return AdditionalServiceVariantsFragment().apply {
                arguments = bundleOf(
                    ARGS_KEY to additionalServiceType,
                )
            }
        }
    }
}
