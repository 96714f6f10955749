package pl.velvirix.feature.product.common.composables

/**
 * A section placeholder row (ProductOptionSkeleton) shown while the product loads.
 */
object ProductSectionSkeletonItem
