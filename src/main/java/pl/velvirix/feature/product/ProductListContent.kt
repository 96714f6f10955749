/*
 * Fills a lazy list with one item per entry of products, each rendered by showProductItem with the
 * same listener, padding and start and end values captured at construction.
 */
package pl.velvirix.feature.product

import androidx.compose.foundation.lazy.LazyListScope
import i0.w_2

private class ProductListContent(
    private val products: List<Any>,
    private val listener: ProductEventListener,
    private val padding: w_2,
    private val startValue: Long,
    private val endValue: Long,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The count is read from products here, while each entry is fetched by index only when
        // that item is composed.
        lazyColumn.items(
            count = products.size,
            itemContent = { index ->
                showProductItem(
                    item = products[index],
                    listener = listener,
                    padding = padding,
                    startValue = startValue,
                    endValue = endValue
                )
            }
        )
    }
}
