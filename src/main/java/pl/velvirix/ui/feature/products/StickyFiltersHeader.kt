/*
 * Draws the sticky filters header as one Box layout node. When nothing changed it skips. Otherwise
 * it picks the Box modifier, creates or reuses the node, sets its measure policy, composition
 * locals, key hash and modifier, then emits the children. Under the inspiration toolbar state, the
 * Box is shifted by a remembered StickyHeaderOffset and raised with zIndex. The children are
 * FiltersHeader and LoadingBar. FiltersHeader shows while refreshing or when filters exist.
 * LoadingBar shows unless the header state is Inspiration.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.ui.feature.products.composables.header.FiltersHeader

/**
 * onFirst and onSecond go unchanged to FiltersHeader. booleanState is read only through
 * StickyHeaderOffset, for the vertical shift.
 */
internal class StickyFiltersHeader(
    private val state: ProductsUiState,
    private val booleanState: State<Int>,
    private val onFirst: (Any?) -> Unit,
    private val onSecond: (Any?) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$stickyHeader`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips the body and jumps to the group end when $changed masked with 81 equals 16 and the
        // composer allows skipping.
        if ((`$changed` and 81) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2126265234,
                    `$changed`,
                    -1,
                    "pl.velvirix.ui.feature.products.ProductsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductsScreen.kt:525)"
                )
            }
            val baseModifier = Modifier
            `$composer`.startReplaceGroup(-52720280)
            val modifier: Modifier
            if (state.toolbarStateAlt is ProductsUiState.ToolbarState.InspirationToolbarState) {
                `$composer`.startReplaceGroup(-52715114)
                // A new StickyHeaderOffset is built and stored only on first composition, when the
                // slot is Empty, or when booleanState differs from the one recorded last time.
                // Otherwise the stored instance is reused.
                val changed: Boolean = `$composer`.changed(booleanState)
                var offsetProvider: Any? = `$composer`.rememberedValue()
                if (changed || offsetProvider == Composer.Empty) {
                    offsetProvider = StickyHeaderOffset(booleanState)
                    `$composer`.updateRememberedValue(offsetProvider)
                }
                `$composer`.endReplaceGroup()
                // Offset the header by the remembered state and draw it above the list items
                modifier = baseModifier.offset(offsetProvider as (Density) -> IntOffset).zIndex(1.0f)
            } else {
                modifier = baseModifier
            }
            `$composer`.endReplaceGroup()
            // Modifier.then on the empty Modifier returns its argument, so boxModifier is just the
            // chosen modifier.
            val boxModifier = baseModifier.then(modifier)
            val alignment = Alignment.TopStart

            // Box layout node holding the filters header and the loading bar
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(`$composer`, 0)
            val localMap = `$composer`.currentCompositionLocalMap
            val materialized = `$composer`.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first insertion a new ComposeUiNode is made from the factory. On recomposition
            // the existing node is reused, and the updater sets below act on it.
            if (`$composer`.inserting) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            val updater = Updater<ComposeUiNode>(`$composer`)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied to the node only when inserting or when it differs from the
            // remembered value. This avoids a redundant set on every recomposition.
            if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                `$composer`.updateRememberedValue(compositeKeyHash)
                `$composer`.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            val boxScope = BoxScopeInstance

            `$composer`.startReplaceGroup(-898117639)
            // Refreshing alone is enough: with isRefreshing true and no filters the header still
            // shows. With no refresh and no filters, nothing is drawn.
            if (state.isRefreshing || state.filterList.isNotEmpty()) {
                FiltersHeader(
                    state.filterList,
                    state.isRefreshing,
                    onFirst,
                    onSecond,
                    Modifier.fillMaxWidth(),
                    `$composer`,
                    24584,
                    0
                )
            }
            `$composer`.endReplaceGroup()
            `$composer`.startReplaceGroup(-898100136)
            val it = state.headerStateAlt
            // The safe cast yields null for every non-Inspiration value, so LoadingBar is left out
            // only for the inspiration header. Its first argument is true while refreshing or
            // loading.
            if (!(it as? ProductsUiState.HeaderState.Inspiration != null)) {
                LoadingBar(
                    state.isRefreshing || state.isLoading,
                    with(boxScope) {
                        baseModifier.align(Alignment.Companion.b())
                    },
                    `$composer`,
                    0,
                    0
                )
            }
            `$composer`.endReplaceGroup()
            // Closes the Box node after both optional children have been emitted into it.
            `$composer`.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
