/*
 * Renders one product row of a lazy list. It records whether the item scope and the index changed.
 * If neither changed and the composer allows skipping, it skips the row. Otherwise it looks the
 * item up by index and draws it with ProductItemPublic, using the shared presenter, style and both
 * colours, inside a replaceable group with optional tracing.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import i0.w_2

class ProductItemsDefault4(private val items: List<Any>, private val presenter: ProductScreenPresenter, private val style: w_2, private val firstColor: Long, private val secondColor: Long) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Change-tracking bits for the item scope and the index.
        var dirty = changed
        if (dirty and 0x6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 0x4 else 0x2
        }
        if (dirty and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skipping needs the masked bits to equal 0x92; an unchanged index sets 0x10 as required,
        // while a changed index sets 0x20 instead, so the check fails and the row is redrawn.
        if (dirty and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        val item = items[index]
        composer.startReplaceableGroup(27347119)
        ProductItemPublic(item, presenter, style, firstColor, secondColor, composer, 0x8)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
