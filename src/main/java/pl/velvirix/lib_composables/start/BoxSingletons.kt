/*
 * Holds one lazy-list item lambda, created once inside an object, whose only content is a 232 dp
 * spacer.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.spacer

object BoxSingletons {

    val boxItemContent: @Composable LazyItemScope.() -> Unit = {
        spacer(size = 232.dp)
    }
}
