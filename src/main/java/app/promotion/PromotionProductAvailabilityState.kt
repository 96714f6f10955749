/*
 * Holds a product's availability flag, sold count and a warehouse count that may be null.
 */
package app.promotion

data class PromotionProductAvailabilityState(
    val isAvailable: Boolean,
    val soldCount: Int,
    val warehouseCount: Int?
)
