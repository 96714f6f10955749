/*
 * Models what fills the toolbar's main area: nothing, deferred text, or a view created from a
 * Context when needed.
 */
package pl.velvirix.lib_ui_common.toolbar

import android.content.Context
import android.view.View
import pl.velvirix.lib_ui_common.DeferrableString

sealed class ToolbarContent {

    object None : ToolbarContent()

    data class Text(
        val text: DeferrableString,
    ) : ToolbarContent()

    data class ContentView(
        val view: (Context) -> View,
    ) : ToolbarContent()
}
