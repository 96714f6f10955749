package pl.velvirix.ui

import pl.velvirix.ui.XDCheckboxIcon.IconSize
import pl.velvirix.ui.XDResources.Radius

object XDCheckboxButtonIcon {

    /**
     * Same radius, height and icon size as XDCheckboxButton.Size, minus margins and padding.
     */
    enum class Size(
        val radius: Radius,
        val height: Int,
        val checkboxIconSize: IconSize
    ) {
        S(Radius.Radius18, 36, IconSize.S),
        M(Radius.Radius20, 40, IconSize.M);
    }
}
