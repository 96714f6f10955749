/*
 * Configures ProductHeaderSkeleton; forHotShot defaults to false and, when true, adds the extra
 * top row.
 */
package pl.velvirix.feature.product.common.composables

data class ProductHeaderSkeletonItem(
    val forHotShot: Boolean = false
)
