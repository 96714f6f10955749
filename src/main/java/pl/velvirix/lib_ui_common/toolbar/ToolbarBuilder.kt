/*
 * Builds a visible toolbar description. Each setter replaces the immutable state with a modified
 * copy, so the last call for a property wins. setNavigationClick and setMenuClick both set
 * navigationIcon, while setContentView, setTitleRes and setTitleText all set content. buildToolbar
 * reads the state after running its block.
 */
package pl.velvirix.lib_ui_common.toolbar

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.R
import pl.velvirix.lib_ui_common.ResourceDeferrableString

class ToolbarBuilder {

    /**
     * Starts from ToolbarVisible's defaults, and every setter reassigns it through copy rather
     * than mutating it.
     */
    var state: ToolbarState.ToolbarVisible = ToolbarState.ToolbarVisible()

    fun setNavigationClick(clickListener: () -> Unit) {
        state = state.copy(
            navigationIcon = NavigationIcon.Resource(
                resourceId = R.drawable.ic_toolbar_navigation,
                tintResourceId = R.color.toolbar_icon,
                contentDescriptionResId = R.string.toolbar_navigation_description,
                clickListener = clickListener
            )
        )
    }

    fun setStyle(elevation: Int) {
        state = state.copy(elevation = elevation)
    }

    /**
     * Uses the same icon slot as setNavigationClick but with the menu drawable and its own
     * description. Whichever is called later replaces the other.
     */
    fun setMenuClick(clickListener: () -> Unit) {
        state = state.copy(
            navigationIcon = NavigationIcon.Resource(
                resourceId = R.drawable.ic_toolbar_menu,
                tintResourceId = R.color.toolbar_icon,
                contentDescriptionResId = R.string.toolbar_menu_description,
                clickListener = clickListener
            )
        )
    }

    fun setContentView(viewCreator: (Context) -> View) {
        state = state.copy(
            content = ToolbarContent.ContentView(viewCreator),
        )
    }

    /**
     * Fills extraContent and leaves content, such as a title set earlier, untouched.
     * setContentView instead replaces content.
     */
    fun setContent(contentCreator: (Context) -> View) {
        state = state.copy(
            extraContent = contentCreator,
        )
    }

    /**
     * The defaults match MenuConfig's: no setup, and a listener that returns false for every item.
     */
    fun setMenu(
        resource: Int,
        initialization: (Context, Menu) -> Unit = { _, _ -> },
        listener: (MenuItem) -> Boolean = { false }
    ) {
        state = state.copy(
            menu = MenuConfig(
                resource,
                initialization,
                listener
            )
        )
    }

    /**
     * The string is resolved later from the resource id, when a Context is available.
     */
    fun setTitleRes(titleRes: Int) {
        state = state.copy(
            content = ToolbarContent.Text(text = ResourceDeferrableString(titleRes))
        )
    }

    fun setTitleText(text: DeferrableString) {
        state = state.copy(
            content = ToolbarContent.Text(text = text)
        )
    }
}
