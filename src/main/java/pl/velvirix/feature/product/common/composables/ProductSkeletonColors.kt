/*
 * Declares an object with no members, so it holds no state.
 */
package pl.velvirix.feature.product.common.composables

object ProductSkeletonColors
