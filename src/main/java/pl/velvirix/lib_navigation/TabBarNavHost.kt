package pl.velvirix.lib_navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each tab is a singleton object, and being Parcelable lets a tab be stored in a Bundle. The
 * fourth argument receives NavDimens label values.
 */
sealed class TabBarNavHost(
    val id: Int,
    val icon: Int,
    val iconActive: Int,
    val iconContentDescription: Int
) : Parcelable {
    @Parcelize
    object Home : TabBarNavHost(
        NavigationIds.DestinationIds.homeTab,
        NavigationIds.NavDrawables.homeIcon,
        NavigationIds.NavDrawables.homeIconActive,
        NavigationIds.NavDimens.homeLabel
    )

    @Parcelize
    object Categories : TabBarNavHost(
        NavigationIds.DestinationIds.categoriesTab,
        NavigationIds.NavDrawables.categoriesIcon,
        NavigationIds.NavDrawables.categoriesIconActive,
        NavigationIds.NavDimens.categoriesLabel
    )

    @Parcelize
    object Center : TabBarNavHost(
        NavigationIds.DestinationIds.centerTab,
        NavigationIds.NavDrawables.centerIcon,
        NavigationIds.NavDrawables.centerIconActive,
        NavigationIds.NavDimens.centerLabel
    ) {
        // Icon and label depend on the chat version: null, "v1" or any other version.
        fun iconForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> icon
            // With no chat version, the active and inactive icons are the same no-chat drawable.
            null -> NavigationIds.NavDrawables.centerIconNoChat
            else -> NavigationIds.NavDrawables.centerChatIcon
        }

        /**
         * This mirrors iconForVersion. For "v1" it returns the constructor's iconActive.
         */
        fun iconActiveForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> iconActive
            null -> NavigationIds.NavDrawables.centerIconNoChat
            else -> NavigationIds.NavDrawables.centerChatIconActive
        }

        /**
         * Only "v1" keeps the label that the constructor received. Any other non-null version gets
         * the chat label.
         */
        fun labelForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> NavigationIds.NavDimens.centerLabel
            null -> NavigationIds.NavDimens.centerNoChatLabel
            else -> NavigationIds.NavDimens.centerChatLabel
        }
    }

    @Parcelize
    object Checkout : TabBarNavHost(
        NavigationIds.DestinationIds.checkoutTab,
        NavigationIds.NavDrawables.checkoutIcon,
        NavigationIds.NavDrawables.checkoutIconActive,
        NavigationIds.NavDimens.checkoutLabel
    )

    @Parcelize
    object Profile : TabBarNavHost(
        NavigationIds.DestinationIds.profileTab,
        NavigationIds.NavDrawables.profileIcon,
        NavigationIds.NavDrawables.profileIconActive,
        NavigationIds.NavDimens.profileLabel
    )
}
