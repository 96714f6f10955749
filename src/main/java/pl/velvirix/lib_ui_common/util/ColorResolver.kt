/*
 * Turns color names into colors, either by matching a snake_case name to an enum entry or by
 * looking up a color resource by name in the app's package.
 */
package pl.velvirix.lib_ui_common.util

import android.annotation.SuppressLint
import android.content.Context
import pl.velvirix.lib_common.util.capitalize
import pl.velvirix.ui.XDResources

internal class ColorResolver {

    fun findColorByName(colorName: String): XDResources.Color {
        // snake_case resource name to the enum's PascalCase name
        val compatibleString = colorName.split("_").joinToString("") { it.capitalize() }
        // With the existing mapping, "primary_dark" becomes "PrimaryDark"; first throws
        // NoSuchElementException if no entry has that name.
        return XDResources.Color.entries.first { it.name == compatibleString }
    }

    @SuppressLint("DiscouragedApi")
    fun resolveColor(context: Context, colorName: String): Int =
        with(context) { getColor(resources.getIdentifier(colorName, "color", packageName)) }
}
