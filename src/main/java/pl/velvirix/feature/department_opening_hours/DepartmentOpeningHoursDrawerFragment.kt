/*
 * A drawer fragment that shows a department's name in a view-based header and its opening hours as
 * Compose content. newInstance stores both strings in the arguments bundle, and the lazy
 * properties read them back on first use. The header binding is inflated in onCreateView and
 * filled in by setupViews once onViewCreated runs. It is handed to the drawer through
 * getContentView and dropped in onDestroyView.
 */
package pl.velvirix.feature.department_opening_hours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import databinding.PromotionCodeDrawerBinding
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerContentProvider
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources

internal class DepartmentOpeningHoursDrawerFragment :
    BaseDrawerFragment<DepartmentOpeningHoursRoutes>(), DrawerContentProvider {
    companion object {
        private const val DEPARTMENT_NAME_ARG = "departmentNameArg"
        private const val OPENING_HOURS_ARG = "openingHoursArg"

        /**
         * This is where the arguments are set. A fragment created any other way throws when
         * departmentName or openingHours is first read, through requireArguments or the !!.
         */
        fun newInstance(departmentName: String, openingHours: String) =
            DepartmentOpeningHoursDrawerFragment().apply {
                arguments = bundleOf(
                    DEPARTMENT_NAME_ARG to departmentName,
                    OPENING_HOURS_ARG to openingHours,
                )
            }
    }

    private var _headerBinding: PromotionCodeDrawerBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView, and any access outside
     * that window goes to failViewAccess.
     */
    private val headerBinding: PromotionCodeDrawerBinding
        get() = _headerBinding ?: failViewAccess()

    private val departmentName by lazy {
        requireArguments().getString(DEPARTMENT_NAME_ARG)!!
    }
    private val openingHours by lazy {
        requireArguments().getString(OPENING_HOURS_ARG)!!
    }

    private fun setupViews() {
        // The header's back button is hidden, which leaves the close button as the header's only
        // way to dismiss the drawer.
        headerBinding.back.visibility = View.GONE
        headerBinding.title.let { title ->
            title.applyTypography(XDResources.Typography.FontSizeL)
            title.setTextColorRes(XDResources.Color.Black)
            title.text = departmentName
        }
        headerBinding.closeButton.let { closeButton ->
            closeButton.iconName = XDResources.Icon.Exit24
            closeButton.variant = XDIconButton.Variant.Invisible
            closeButton.palette = XDResources.ColorPalette.Neutral
            closeButton.setOnClickListener { drawerRouter.close() }
        }
    }

    // region: BaseDrawerFragment
    @Composable
    override fun FragmentContent() {
        DepartmentOpeningHoursDialog(openingHours)
    }
    // endregion

    // region: DrawerContentProvider
    override fun getContentView(): View {
        return headerBinding.root
    }
    // endregion

    // region: Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is set before calling super, so headerBinding is ready for getContentView
        // and setupViews during this view lifecycle.
        _headerBinding = PromotionCodeDrawerBinding.inflate(layoutInflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // It is cleared so the fragment holds no reference to the destroyed view hierarchy.
        _headerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
    // endregion
}
