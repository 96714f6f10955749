/*
 * Returns the palette whose lowercased name equals the input's text before its first underscore;
 * null or empty input gives null.
 */
package pl.velvirix.ui.util

import pl.velvirix.ui.XDResources

fun findColorPalette(colorName: String?): XDResources.ColorPalette? =
    if (colorName.isNullOrEmpty()) null else {
        XDResources.ColorPalette.values().firstOrNull {
            it.name.lowercase() == colorName.split("_")[0]
        }
    }
