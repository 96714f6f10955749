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
     * XDInfoBadgeStatus carries no data, while XDInfoBadgeIcon carries the leading icon to show.
     */
    sealed class XDInfoBadgeContent {
        /**
         * Status content state.
         */
        data object XDInfoBadgeStatus : XDInfoBadgeContent()

        /**
         * Filled content default state with leading icon.
         */
        data class XDInfoBadgeIcon(val iconName: XDResources.Icon) : XDInfoBadgeContent()
    }
}
