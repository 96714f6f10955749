/*
 * A toolbar menu resource, with a setup hook and a click listener that reports nothing handled by
 * default.
 */
package pl.velvirix.lib_ui_common.toolbar

import android.content.Context
import android.view.Menu
import android.view.MenuItem

data class MenuConfig(
    val resource: Int,
    val initialization: (Context, Menu) -> Unit = { _, _ -> },
    val listener: (MenuItem) -> Boolean = { false },
)
