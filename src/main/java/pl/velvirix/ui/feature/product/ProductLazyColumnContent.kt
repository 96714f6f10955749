/*
 * Fills a lazy column with one row per entry of items, passing no keys. Content types come from
 * ProductItemsDefault3 over ProductItemsDefault1, so every row's type is null. Each row is drawn
 * by ProductItemsDefault4, wrapped as a composable lambda sharing the presenter, style and both
 * colours.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import i0.w_2

internal class ProductLazyColumnContent(private val items: List<Any>, private val presenter: ProductScreenPresenter, private val style: w_2, private val firstColor: Long, private val secondColor: Long) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(items.size, null, ProductItemsDefault3(ProductItemsDefault1, items),
            composableLambdaInstance(-632812321, true, ProductItemsDefault4(items, presenter, style, firstColor, secondColor))
                as @Composable LazyItemScope.(Int) -> Unit)
    }
}
