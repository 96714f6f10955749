/*
 * Groups seven boolean display flags for a promotion product into one value, with data-class
 * equality and copy.
 */
package app.promotion

data class PromotionProductVisibilities(
    val showSoldCounter: Boolean,
    val showWarehouseState: Boolean,
    val showMark: Boolean,
    val showRank: Boolean,
    val showFeatures: Boolean,
    val showFreeDelivery: Boolean,
    val showSoldOverlay: Boolean
)
