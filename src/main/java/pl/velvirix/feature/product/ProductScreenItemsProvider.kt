/*
 * Acts as a function that returns a fixed list of fourteen placeholder entries for the product
 * screen.
 */
package pl.velvirix.feature.product

import pl.velvirix.feature.product.common.composables.ComposableConstants
import pl.velvirix.feature.product.common.composables.ProductSkeletonColors

object ProductScreenItemsProvider : () -> List<Any> by {
    /**
     * The order is seven ProductSkeletonColors entries followed by seven ComposableConstants
     * entries.
     */
    listOf(
        ProductSkeletonColors,
        ProductSkeletonColors,
        ProductSkeletonColors,
        ProductSkeletonColors,
        ProductSkeletonColors,
        ProductSkeletonColors,
        ProductSkeletonColors,
        ComposableConstants,
        ComposableConstants,
        ComposableConstants,
        ComposableConstants,
        ComposableConstants,
        ComposableConstants,
        ComposableConstants,
    )
}
