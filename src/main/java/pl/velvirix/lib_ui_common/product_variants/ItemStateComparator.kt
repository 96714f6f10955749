/*
 * Maps each item's state to a rank, Selected 0 and any other state 1, and compares only those
 * ranks.
 */
package pl.velvirix.lib_ui_common.product_variants

import pl.velvirix.ui.composable.XDProductVariant

/** Orders selected variants before all others. */
object ItemStateComparator : Comparator<ProductVariantItem> {
    private val XDProductVariant.Data.State.rank: Int
        get() = when (this) {
            XDProductVariant.Data.State.Selected -> 0
            else -> 1
        }

    override fun compare(item1: ProductVariantItem, item2: ProductVariantItem): Int {
        if (item1.state.rank != item2.state.rank) return item1.state.rank.compareTo(item2.state.rank)
        // Equal ranks give 0, so a stable sort keeps such items in their original order.
        return 0
    }
}
