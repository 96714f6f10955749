/*
 * Enumerates notification categories and maps each one to a title string resource and an icon,
 * using exhaustive when expressions so that a new constant won't compile until both mappings cover
 * it.
 */
package pl.velvirix.ui.feature.notifications

import pl.velvirix.R
import pl.velvirix.ui.XDResources

enum class NotificationCategory {
    General,
    HotShot,
    Order,
    Promotions,
    Box,
    /**
     * The semicolon ends the constant list so that the properties below can follow.
     */
    ;

    val titleRes: Int
        get() = when (this) {
            General -> R.string.notification_category_general
            HotShot -> R.string.notification_category_hotshot
            Order -> R.string.notification_category_order
            Promotions -> R.string.notification_category_promotions
            Box -> R.string.notification_category_box
        }

    val icon: XDResources.Icon
        get() = when (this) {
            General -> XDResources.Icon.BellNotifications24
            HotShot -> XDResources.Icon.ShieldArrow24
            Order -> XDResources.Icon.Package24
            Promotions -> XDResources.Icon.Promotion24
            Box -> XDResources.Icon.Lock24
        }
}
