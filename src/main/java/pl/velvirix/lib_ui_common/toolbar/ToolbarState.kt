/*
 * Describes the toolbar as hidden or visible, where the visible state defaults every field:
 * content, navigation icon, extra view, menu, background color resource and elevation.
 */
package pl.velvirix.lib_ui_common.toolbar

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import pl.velvirix.lib_ui_common.R

sealed class ToolbarState {
    data class ToolbarVisible(
        val content: ToolbarContent = ToolbarContent.None,
        val navigationIcon: NavigationIcon = NavigationIcon.NoIcon,
        val extraContent: ((Context) -> View)? = null,
        val menu: MenuConfig? = null,
        @ColorRes val backgroundColor: Int = R.color.toolbar_background,
        val elevation: Int? = null,
    ) : ToolbarState()

    object Hidden : ToolbarState()
}
