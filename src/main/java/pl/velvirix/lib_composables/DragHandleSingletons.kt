/*
 * Holds one shared composable lambda that draws an empty 48 by 4 dp box, so every caller gets the
 * same lambda instance.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DragHandleSingletons {
    val dragHandleLambda: @Composable () -> Unit = {
        Box(Modifier.size(48.dp, 4.dp))
    }
}
