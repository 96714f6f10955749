/*
 * Composable body for a ProductsItemBase section, chosen by the runtime type of item. A
 * ProductsItem is drawn through Products, and its product and list taps are wrapped so that each
 * one also carries item.type. A GroupsItem is drawn through Groups, with onGroupClick passed as
 * is. Any other value only opens and closes an empty group. ProductsItemContent wraps this class
 * with rememberComposableLambda, using the same key that this class passes to traceEventStart.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import pl.velvirix.lib_composables.Groups
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.Products
import pl.velvirix.lib_composables.ProductsItem

internal class ProductsContentLambda(
    private val item: Any?,
    private val onGroupClick: (Any?) -> Unit,
    private val onProductClick: (Any?, Any?) -> Unit,
    private val onProductsClick: (Any?, Any?) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed value equals 2 and the composer is
        // skipping. For example, changed = 2 or 6 passes (6 and 0xb = 2), while changed = 3 gives
        // 3 and is drawn.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls each check isTraceInProgress, so an event is recorded
            // only when tracing is on at both points.
            if (isTraceInProgress()) {
                traceEventStart(
                    750680258,
                    changed,
                    -1,
                    "pl.velvirix.ui.feature.products.ProductsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductsScreen.kt:599)"
                )
            }
            // Each branch opens and closes its own replace group with a distinct key. When the
            // item at this place changes kind, the earlier branch's content is replaced rather
            // than reused.
            when (item) {
                is ProductsItem -> {
                    composer.startReplaceGroup(-2068884546)
                    // Both click wrappers hold this item, so every tap reaches onProductClick or
                    // onProductsClick with item.type as the second argument.
                    Products(
                        item = item,
                        onProductClick = ProductsItemProductClick(
                            onProductClick,
                            item
                        ),
                        onProductsRowClick = ProductsItemListClick(
                            onProductsClick,
                            item
                        ),
                        composer = composer,
                        changed = ProductsItem.STABLE
                    )
                    composer.endReplaceGroup()
                }
                is GroupsItem -> {
                    composer.startReplaceGroup(-2068431791)
                    Groups(
                        groupsItem = item,
                        onItemClick = onGroupClick,
                        composer = composer,
                        changed = GroupsItem.SIZE
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-2068149164)
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
