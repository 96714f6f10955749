package pl.velvirix.ui

/**
 * Container to present status or information to customer.
 */
object XDInfoBadge {
    enum class Variant {
        Outline,
        Secondary,
        Filled,
    }

    enum class Size {
        S,
        M,
    }

    enum class Palette {
        Neutral,
        Info,
        Success,
        Danger,
        Warning,
        Brand,
        Brand3,
        Brand5,
    }

    /**
     * StatusBadge carries no data, while Icon carries the leading icon to show.
     */
    sealed class XDInfoBadgeContent {
        /**
         * Status content state.
         */
        data object StatusBadge : XDInfoBadgeContent()

        /**
         * Filled content default state with leading icon.
         */
        data class Icon(val iconName: XDResources.Icon) : XDInfoBadgeContent()
    }
}
