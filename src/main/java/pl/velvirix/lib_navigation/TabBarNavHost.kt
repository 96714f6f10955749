package pl.velvirix.lib_navigation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.R

/**
 * Each tab is a singleton object, and being Parcelable lets a tab be stored in a Bundle. The
 * fourth argument receives the label string resources.
 */
sealed class TabBarNavHost(
    val id: Int,
    val icon: Int,
    val iconActive: Int,
    val iconContentDescription: Int
) : Parcelable {
    @Parcelize
    object Home : TabBarNavHost(
        R.id.homeTab,
        R.drawable.homeIcon,
        R.drawable.homeIconActive,
        R.string.homeLabel
    )

    @Parcelize
    object Categories : TabBarNavHost(
        R.id.categoriesTab,
        R.drawable.categoriesIcon,
        R.drawable.categoriesIconActive,
        R.string.categoriesLabel
    )

    @Parcelize
    object Center : TabBarNavHost(
        R.id.centerTab,
        R.drawable.centerIcon,
        R.drawable.centerIconActive,
        R.string.centerLabel
    ) {
        // Icon and label depend on the chat version: null, "v1" or any other version.
        fun iconForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> icon
            // With no chat version, the active and inactive icons are the same no-chat drawable.
            null -> R.drawable.centerIconNoChat
            else -> R.drawable.centerChatIcon
        }

        /**
         * This mirrors iconForVersion. For "v1" it returns the constructor's iconActive.
         */
        fun iconActiveForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> iconActive
            null -> R.drawable.centerIconNoChat
            else -> R.drawable.centerChatIconActive
        }

        /**
         * Only "v1" keeps the label that the constructor received. Any other non-null version gets
         * the chat label.
         */
        fun labelForVersion(chatVersion: String?): Int = when (chatVersion) {
            "v1" -> R.string.centerLabel
            null -> R.string.centerNoChatLabel
            else -> R.string.centerChatLabel
        }
    }

    @Parcelize
    object Checkout : TabBarNavHost(
        R.id.checkoutTab,
        R.drawable.checkoutIcon,
        R.drawable.checkoutIconActive,
        R.string.checkoutLabel
    )

    @Parcelize
    object Profile : TabBarNavHost(
        R.id.profileTab,
        R.drawable.profileIcon,
        R.drawable.profileIconActive,
        R.string.profileLabel
    )
}
