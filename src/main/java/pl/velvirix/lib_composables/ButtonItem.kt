/*
 * Holds the immutable state one Button renders: text, palette, icon placement, icon and loading
 * flag.
 */
package pl.velvirix.lib_composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources

/**
 * Button never reads tag; it only returns to onClick with the item.
 */
data class ButtonItem(val text: DeferrableString, val palette: XDResources.ColorPalette = XDResources.ColorPalette.Brand, val iconPosition: XDButton.IconPosition = XDButton.IconPosition.None, val iconName: XDResources.Icon = XDResources.Icon.BasketAdd24, val loading: Boolean = false, val tag: Any? = null)
