/*
 * Models the toolbar's navigation icon as either no icon with a do-nothing action, or a
 * tinted-or-not drawable with a content description whose action is the supplied click listener.
 */
package pl.velvirix.lib_ui_common.toolbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class NavigationIcon {
    abstract val action: () -> Unit

    object NoIcon : NavigationIcon() {
        override val action: () -> Unit = {}
    }

    data class Resource(
        @DrawableRes val resourceId: Int,
        @ColorRes val tintResourceId: Int? = null,
        @StringRes val contentDescriptionResId: Int,
        val clickListener: () -> Unit
    ) : NavigationIcon() {
        /**
         * Declared as a getter, so each read of action returns clickListener.
         */
        override val action: () -> Unit get() = clickListener
    }
}
