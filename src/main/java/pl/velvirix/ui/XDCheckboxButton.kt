/*
 * Size presets for a checkbox button. Each preset fixes the corner radius, height, icon size,
 * negative icon margin and the minimum left and right paddings.
 */
package pl.velvirix.ui

import pl.velvirix.ui.XDCheckboxIcon.IconSize
import pl.velvirix.ui.XDResources.Radius

object XDCheckboxButton {

    enum class Size(
        val radius: Radius,
        val height: Int,
        val checkboxIconSize: IconSize,
        val iconNegativeMargin: Int,
        val minPaddingLeft: Int,
        val minPaddingRight: Int
    ) {
        S(Radius.Radius18, 36, IconSize.S, 4, 14, 12),
        M(Radius.Radius20, 40, IconSize.M, 6, 16, 14);
    }
}
