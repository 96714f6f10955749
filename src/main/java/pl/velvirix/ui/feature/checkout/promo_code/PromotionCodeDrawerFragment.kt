/*
 * Shows the promotion code entry drawer. The base drawer gets a view-based header with a title and
 * close button, and the body is drawn in Compose from a view model's state. newInstance stores the
 * code in the arguments. The lazy argument reader then passes it to the view model through Koin
 * when the view model is first used. The Compose dialog forwards input events to the view model,
 * and closing goes through drawerRouter, with or without a result. The header binding only exists
 * from onCreateView until onDestroyView.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import databinding.PromotionCodeDrawerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

class PromotionCodeDrawerFragment : BaseDrawerFragment<PromoCodeDestination>(), DrawerContentProvider {

    /**
     * Set in onCreateView and cleared in onDestroyView, so a non-null value means the header view
     * currently exists.
     */
    private var _binding: PromotionCodeDrawerBinding? = null

    // Only valid between onCreateView and onDestroyView
    private val headerBinding: PromotionCodeDrawerBinding
        get() = _binding ?: failViewAccess()

    /**
     * Read on first use from the bundle written by newInstance; the !! throws a
     * NullPointerException if the key is missing or holds null.
     */
    private val promotionCodeArg: String by lazy { requireArguments().getString(promotionCodeKey)!! }
    /**
     * Koin hands promotionCodeArg to the view model when it is created, so the first access to
     * viewModel also reads the arguments.
     */
    private val viewModel: PromotionCodeViewModel by viewModel { parametersOf(promotionCodeArg) }

    /**
     * Goes through headerBinding, so calling this before onCreateView or after onDestroyView ends
     * in failViewAccess instead of returning a stale view.
     */
    override fun getContentView(): View = headerBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Assigned before `super` so that `getContentView`, which reads `headerBinding`, works if the base
        // class asks for it while creating the view.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive
        // while it waits to be recreated.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to touch headerBinding here because onCreateView inflated it before this callback
        // runs.
        setupViews()
    }

    private fun setupViews() {
        with(headerBinding) {
            // The header never shows a back action; closeButton below is the only way out of the
            // header.
            back.isVisible = false
            title.applyTypography(XDResources.Typography.FontSizeL)
            title.setTextColorRes(XDResources.Color.Neutral900)
            title.text = getString(R.string.enter_coupon_code_drawer_title)
            closeButton.apply {
                iconName = XDResources.Icon.Exit24
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                // Closes without a result, the same as the onClose callback given to the Compose
                // dialog.
                setOnClickListener { drawerRouter.close() }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the dialog each time the view model emits a new uiState.
        val uiState by viewModel.uiState.collectAsState()
        PromotionCodeDialog(
            uiState = uiState,
            onClearTextInputClick = viewModel::onClearTextInputClick,
            onTextInputChange = viewModel::onTextInputChange,
            onCancelButtonClick = viewModel::onCancelButtonClick,
            onDeleteButtonClick = viewModel::onDeleteButtonClick,
            onAddButtonClick = viewModel::onAddButtonClick,
            onClose = { drawerRouter.close() },
            onCloseWithResult = { key, result -> drawerRouter.closeWithResult(key, result) },
            clearCommand = viewModel::clearCommand
        )
    }

    companion object {
        /**
         * The same key links newInstance, which writes it, to promotionCodeArg, which reads it.
         */
        private const val promotionCodeKey = "promotionCode"

        fun newInstance(promotionCode: String) = PromotionCodeDrawerFragment()
            .apply {
                arguments = bundleOf(promotionCodeKey to promotionCode)
            }

    }
}
