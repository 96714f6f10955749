/*
 * Renders one row of the products lazy list by index. It reads the entry from items, looks at the
 * next entry in lookaheadItems, and picks a composable by the entry's runtime type: skeleton,
 * empty-state messages, count rows, the EvdaLia row, single products, nested ProductsItemBase
 * sections or centered text. Callbacks taken at construction are handed straight to the matching
 * composable. The only exception is the group and nested-product callbacks, which reach their rows
 * through ProductsContentLambda. The count, loading-count and product rows add an 8dp gap after
 * themselves, and that gap depends on the next entry.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.Product
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.ProductsItemBaseContainer
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.delegate.CenteredText
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.feature.products.composables.NoFilterResults
import pl.velvirix.ui.feature.products.composables.NoFilterResultsItem
import pl.velvirix.ui.feature.products.composables.NoResultsContactItem
import pl.velvirix.ui.feature.products.composables.NoSearchResults
import pl.velvirix.ui.feature.products.composables.NoSearchResultsItem
import pl.velvirix.ui.feature.products.composables.ProductSkeleton
import pl.velvirix.ui.feature.products.composables.ProductsCount
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.composables.ProductsCountLoading
import pl.velvirix.ui.feature.products.composables.ProductsCountLoadingItem
import pl.velvirix.ui.feature.products.composables.ProductsDefaults
import pl.velvirix.ui.feature.products.composables.ProductsEmptyContact
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrected
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrectedItem
import pl.velvirix.ui.feature.products.composables.EvdaLia
import pl.velvirix.ui.feature.products.composables.EvdaLiaItem

/**
 * items and lookaheadItems are read at the same position: items gives the row drawn, and
 * lookaheadItems only gives the entry that follows it. The builder passes the same list for both.
 */
class ProductsItemContent(
    private val items: List<Any?>,
    private val lookaheadItems: List<Any?>,
    private val onNoFilterResultsClick: () -> Unit,
    private val onFirstContactClick: () -> Unit,
    private val onSecondContactClick: () -> Unit,
    private val onThirdContactClick: () -> Unit,
    private val onFourthContactClick: () -> Unit,
    private val onCorrectedQueryClick: () -> Unit,
    private val onEvdaLiaClick: (Any?) -> Unit,
    private val onProductClick: (Any?) -> Unit,
    private val onProductAction: (Any?, Any?) -> Unit,
    private val onProductSecondaryClick: (Any?) -> Unit,
    private val onProductTertiaryClick: (Any?) -> Unit,
    private val onProductExtraClick: (Any?) -> Unit,
    private val onProductExtraAction: (Any?, Any?) -> Unit,
    private val onGroupClick: (Any?) -> Unit,
    private val onProductsProductClick: (Any?, Any?) -> Unit,
    private val onProductsListClick: (Any?, Any?) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts from the caller's changed mask and gains bits for scope and index only when
        // the caller left those bits unset. For example, changed = 0 with neither value changed
        // gives 2 or 16 = 18.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when dirty masked with 0x93 equals 146 and the composer is
        // skipping. With dirty = 18 the masked value is 18, so the row is drawn. With changed =
        // 128 and nothing changed, dirty becomes 146 and the row is skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
        }
        // Read before any group is opened; an index outside items throws here.
        val item = items[index]
        // This outer group wraps whichever branch runs and is closed only after the when. Every
        // branch must therefore close its own inner group before returning here.
        composer.startReplaceGroup(-1632483340)
        // getOrNull gives the last row a null next item, and null counts as not being a
        // EvdaLiaItem.
        val nextItem = lookaheadItems.getOrNull(index + 1)

        // Branches are checked top to bottom and the first match wins, so an item matching several
        // of these types is drawn by the earliest one. Null and unmatched types fall through to
        // the empty else branch.
        when (item) {
            is ProductsDefaults -> {
                composer.startReplaceGroup(-1632513659)
                // A ProductsDefaults entry shows an 8dp spacer followed by a full-width
                // ProductSkeleton.
                VerticalSpacer(8.dp, composer, 6)
                ProductSkeleton(Modifier.fillMaxWidth(), composer, 6, 0)
                composer.endReplaceGroup()
            }
            is NoSearchResultsItem -> {
                composer.startReplaceGroup(-1632317677)
                VerticalSpacer(8.dp, composer, 6)
                NoSearchResults(item, Modifier.fillMaxWidth(), composer, 48, 0)
                composer.endReplaceGroup()
            }
            is NoFilterResultsItem -> {
                composer.startReplaceGroup(-1632011211)
                VerticalSpacer(8.dp, composer, 6)
                NoFilterResults(onNoFilterResultsClick, Modifier.fillMaxWidth(), composer, 48, 0)
                composer.endReplaceGroup()
            }
            is NoResultsContactItem -> {
                composer.startReplaceGroup(-1631669622)
                VerticalSpacer(2.dp, composer, 6)
                // The four contact callbacks are passed in this order, so reordering these
                // arguments changes which handler each contact tap reaches.
                ProductsEmptyContact(
                    item,
                    onFirstContactClick,
                    onSecondContactClick,
                    onThirdContactClick,
                    onFourthContactClick,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            is ProductsItemBase -> {
                composer.startReplaceGroup(-1631152170)
                VerticalSpacer(2.dp, composer, 6)
                // The container gets ProductsBaseNoOp as its click handler, so tapping the
                // container itself does nothing. Its body is a ProductsContentLambda remembered
                // under its own key, and that body holds this item and the group and
                // nested-product callbacks.
                ProductsItemBaseContainer(
                    item,
                    ProductsBaseNoOp,
                    rememberComposableLambda(
                        750680258,
                        true,
                        ProductsContentLambda(item, onGroupClick, onProductsProductClick, onProductsListClick),
                        composer,
                        54
                    ),
                    composer,
                    ProductsItemBase.STABLE or 0x1b0
                )
                composer.endReplaceGroup()
            }
            is ProductsCountItem -> {
                composer.startReplaceGroup(-1630019740)
                VerticalSpacer(2.dp, composer, 6)
                ProductsCount(item, Modifier.fillMaxWidth(), composer, 48, 0)
                // The trailing 8dp gap is dropped when a EvdaLiaItem follows, so the
                // assistant sits directly under this row.
                if (nextItem !is EvdaLiaItem) {
                    VerticalSpacer(8.dp, composer, 6)
                }
                composer.endReplaceGroup()
            }
            // This branch compares by equality instead of a type check, so only a value equal to
            // ProductsCountLoadingItem matches. Unlike the count row, it has no leading 2dp
            // spacer.
            ProductsCountLoadingItem -> {
                composer.startReplaceGroup(-1629672168)
                ProductsCountLoading(Modifier.fillMaxWidth(), composer, 6, 0)
                // Same rule as for the count row: no gap before a EvdaLiaItem.
                if (nextItem !is EvdaLiaItem) {
                    VerticalSpacer(8.dp, composer, 6)
                }
                composer.endReplaceGroup()
            }
            is SearchResultsCorrectedItem -> {
                composer.startReplaceGroup(-1629362044)
                VerticalSpacer(2.dp, composer, 6)
                SearchResultsCorrected(item, onCorrectedQueryClick, Modifier.fillMaxWidth(), composer, 384, 0)
                composer.endReplaceGroup()
            }
            is EvdaLiaItem -> {
                composer.startReplaceGroup(-1628978853)
                // This row adds no spacer of its own, so any gap around it comes from the rows
                // next to it.
                EvdaLia(item, onEvdaLiaClick, Modifier.fillMaxWidth(), composer, 384, 0)
                composer.endReplaceGroup()
            }
            is ProductItem -> {
                composer.startReplaceGroup(-1628634598)
                // ProductNoOp fills the fifth handler slot, so actions routed there are dropped.
                // The row background is read from XDThemeValues colors on each composition.
                Product(
                    item,
                    onProductClick,
                    onProductAction,
                    onProductSecondaryClick,
                    ProductNoOp,
                    onProductTertiaryClick,
                    onProductExtraClick,
                    onProductExtraAction,
                    Modifier
                        .fillMaxWidth()
                        .background(XDThemeValues.colors(composer, XDThemeValues.STABLE).background),
                    composer,
                    ProductItem.STABLE or 0x6000,
                    0
                )
                // Same rule: the 8dp gap is omitted when the next row is a EvdaLiaItem.
                if (nextItem !is EvdaLiaItem) {
                    VerticalSpacer(8.dp, composer, 6)
                }
                composer.endReplaceGroup()
            }
            is CenteredTextItem -> {
                composer.startReplaceGroup(-1627605026)
                CenteredText(item, Modifier.fillMaxWidth(), composer, 56, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // Unmatched entries, null included, still open and close an empty group, so every
                // index produces the same group nesting.
                composer.startReplaceGroup(-1627470765)
                composer.endReplaceGroup()
            }
        }
        // This closes the outer group opened before the when, and it runs after every branch, the
        // empty else included.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
