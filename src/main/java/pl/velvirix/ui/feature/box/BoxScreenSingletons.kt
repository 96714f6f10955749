/*
 * Holds a lazy-list item lambda that draws a 64 dp spacer; the object creates it once and shares
 * it.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.Composables

internal object BoxScreenSingletons {

    val itemContentLambda: @Composable LazyItemScope.() -> Unit = {
        Composables.spacer(64.dp)
    }
}
