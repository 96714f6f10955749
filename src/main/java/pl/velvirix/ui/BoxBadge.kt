package pl.velvirix.ui

object BoxBadge {

    /**
     * Badge configuration for a box card overlay.
     *
     * @property labelText Display text
     * @property rarityLevel Rarity tier of the badge
     * @property variant Visual style variant
     * @property soldOutFlag Whether the box is sold out
     */
    data class BadgeData(
        val labelText: String,
        val rarityLevel: Rarity,
        val variant: Variant = Variant.Default,
        val soldOutFlag: Boolean = false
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
         * BadgeData uses this when no variant is passed.
         */
        Default,
        Gain,
        Tag
    }
}
