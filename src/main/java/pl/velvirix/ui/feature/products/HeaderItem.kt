/*
 * Draws the inspiration details header as the content of one lazy list item, taking the item
 * scope, composer and change flags. Each call either skips, or passes the header state, refreshing
 * flag, both callbacks and a full-width modifier to inspirationDetailsHeader, inside trace events
 * while tracing is active.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import pl.velvirix.ui.feature.products.composables.header.inspirationDetailsHeader

internal class HeaderItem(
    private val state: ProductsUiState,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$item`: LazyItemScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Nothing is drawn when the $changed flags masked with 81 equal 16 and the composer allows
        // skipping.
        if ((`$changed` and 81) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1229596296,
                    `$changed`,
                    -1,
                    "pl.velvirix.ui.feature.products.ProductsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductsScreen.kt:499)"
                )
            }
            // The cast throws ClassCastException unless headerStateAlt is an Inspiration, so this
            // item must only be added for that header state.
            inspirationDetailsHeader(
                state.headerStateAlt as ProductsUiState.HeaderState.Inspiration,
                state.isRefreshing,
                onFirst,
                onSecond,
                Modifier.fillMaxWidth(),
                `$composer`,
                24584,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
