/*
 * Drawer fragment for the no-comments info. It inflates a view-binding header layout, sets up the
 * header's title and close button in onViewCreated, and supplies the Compose body through
 * FragmentContent. The binding exists only from onCreateView until onDestroyView. Outside that
 * window, headerBinding calls failViewAccess, so getContentView and setUpDrawer depend on that
 * call order.
 */
package pl.velvirix.feature.profile.my_comments.drawer.no_comments_info

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import databinding.PromotionCodeDrawerBinding
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.feature.profile.R
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

internal class NoCommentsInfoDrawerFragment : BaseDrawerFragment<NoCommentsInfoRoute>(), DrawerContentProvider {
    private var _binding: PromotionCodeDrawerBinding? = null
    private val headerBinding get() = _binding ?: failViewAccess()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated before delegating to super, so headerBinding already holds a
        // value if getContentView runs during the base class's view creation.
        _binding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the fragment stops referencing destroyed views;
        // any later header access goes to failViewAccess.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpDrawer()
    }

    override fun getContentView(): View {
        return headerBinding.root
    }

    @Composable
    override fun FragmentContent() {
        NoCommentsInfoDialog()
    }

    private fun setUpDrawer() =
        with(headerBinding) {
            // The back arrow is hidden, so the close button is the only header control that leaves
            // the drawer.
            back.isVisible = false
            title.run {
                applyTypography(XDResources.Typography.FontSizeL)
                setTextColorRes(XDResources.Color.Black)
                // The bold typeface is set after applyTypography, so it holds regardless of the
                // typeface that call applies.
                typeface = Typeface.DEFAULT_BOLD
                text = requireContext().getString(R.string.no_comments_info_title)
            }
            closeButton.run {
                variant = XDIconButton.Variant.Invisible
                palette = XDResources.ColorPalette.Neutral
                iconName = XDResources.Icon.Exit24
                accessibilityLabel = requireContext().getString(R.string.close_drawer_accessibility_label)
                // Closing goes through the base class's drawerRouter rather than removing the
                // fragment directly.
                setOnClickListener { drawerRouter.close() }
            }
        }
}
