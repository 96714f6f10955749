/*
 * Holds one shared lazy-list item lambda that emits a 16 dp spacer, so callers can pass it as item
 * content without rebuilding it.
 */
package pl.velvirix.feature.installment.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.spacer

internal object InstallmentDetailsComposables {
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        spacer(16.dp)
    }
}
