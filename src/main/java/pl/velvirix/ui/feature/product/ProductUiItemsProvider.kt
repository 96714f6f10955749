/*
 * Supplies a fixed list of base UI items: seven ProductInfoItem entries followed by seven
 * ProductActionItem entries, the same references repeated.
 */
package pl.velvirix.ui.feature.product

import pl.velvirix.ui.feature.product.common.composables.ProductActionItem
import pl.velvirix.ui.feature.product.common.composables.ProductInfoItem

/**
 * Klasa dostarczająca bazowe itemy UI
 */
internal object ProductUiItemsProvider : Function0<List<Any>> {

    override fun invoke(): List<Any> {
        // A new list is built on each call; its order and its total of fourteen entries never
        // change.
        return listOf(
            ProductInfoItem,
            ProductInfoItem,
            ProductInfoItem,
            ProductInfoItem,
            ProductInfoItem,
            ProductInfoItem,
            ProductInfoItem,
            ProductActionItem,
            ProductActionItem,
            ProductActionItem,
            ProductActionItem,
            ProductActionItem,
            ProductActionItem,
            ProductActionItem,
        )
    }
}
