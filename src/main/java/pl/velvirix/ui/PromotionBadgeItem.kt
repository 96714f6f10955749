/*
 * Holds the data for one promotion badge, tied to a product.
 */
package pl.velvirix.ui

data class PromotionBadgeItem(
    val badgeId: Int,
    val label: String,
    val productId: String,
    val iconName: XDResources.Icon? = null,
    val isHeroBadge: Boolean,
    val shouldAnimate: Boolean
)
