package pl.velvirix.feature.product.common.composables

/**
 * A details placeholder block (ProductDefaultSkeleton) shown while the product loads.
 */
object ProductDetailsSkeletonItem
