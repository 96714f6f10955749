package pl.velvirix.ui

object BoxBadge {

    /**
     * Badge configuration for a box card overlay.
     *
     * @property label Display text
     * @property rarity Rarity tier of the badge
     * @property badgeVariant Visual style variant
     * @property soldOut Whether the box is sold out
     */
    data class Data(
        val label: String,
        val rarity: Rarity,
        val badgeVariant: Variant = Variant.Default,
        val soldOut: Boolean = false
    )

    /**
     * Rarity level of the badge.
     */
    enum class Rarity {
        /**
         * Declaration order fixes ordinals and compareTo results, so reordering tiers changes any
         * ordering built on them.
         */
        Standard,
        Unique,
        Legendary
    }

    /**
     * Visual style variant for badge content.
     */
    enum class Variant {
        WithLogo,
        /**
         * Data uses this when no variant is passed.
         */
        Default,
        Gain,
        Tag
    }
}
