/*
 * Describes one menu option row: its icon, title, color palette and an optional tag.
 */
package pl.velvirix.ui.feature.notifications.dialogs.items

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

data class MenuOptionItem(
    val icon: XDResources.Icon,
    val title: DeferrableString,
    val colorPalette: ColorPalette,
    val tag: Any? = null,
) {

    /**
     * Chooses which theme colors the row draws its icon and title with.
     */
    enum class ColorPalette {
        Neutral,
        Danger,
    }
}
