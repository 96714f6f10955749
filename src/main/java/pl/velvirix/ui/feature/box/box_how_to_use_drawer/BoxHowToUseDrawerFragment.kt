/*
 * Shows the box how-to-use dialog as Compose content inside a drawer, with a Done button as the
 * drawer footer. The footer button is built in onCreateView, kept in a nullable field and released
 * in onDestroyView, so it exists only while the fragment's view does. Both the Done button and the
 * dialog's own close callback call drawerRouter.close().
 */
package pl.velvirix.ui.feature.box.box_how_to_use_drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.feature.base.router.drawer.DrawerViewProvider
import pl.velvirix.lib_ui_common.failViewAccess
import pl.velvirix.lib_ui_common.widget.DrawerFooterButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.FragmentComposable

class BoxHowToUseDrawerFragment : BaseDrawerFragment<BoxHowToUseRoute>(), DrawerViewProvider {
    private var footerButton: DrawerFooterButton? = null
    /**
     * Calls failViewAccess when footerButton is null, which is before onCreateView or after
     * onDestroyView, rather than returning null.
     */
    private val requireFooterButton get() = footerButton ?: failViewAccess()

    // Footer shown by the drawer below the content
    override fun getFooterView(): View = requireFooterButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The button is assigned before super.onCreateView runs, so requireFooterButton succeeds
        // from here on.
        footerButton = DrawerFooterButton(requireContext()).apply {
            label = getString(R.string.action_done)
            // The Done button and the dialog's close both close the drawer in the same way.
            onClickListener = { drawerRouter.close() }
            colorPalette = XDResources.ColorPalette.Neutral
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dropping the reference means the fragment holds no view after its view is gone, and a
        // later getFooterView fails instead of returning a stale button.
        footerButton = null
        super.onDestroyView()
    }

    @Composable
    @FragmentComposable
    override fun FragmentContent() {
        BoxHowToUseDialog(close = { drawerRouter.close() })
    }
}
