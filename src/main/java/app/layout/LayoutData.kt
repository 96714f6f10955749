/*
 * Pairs an Offset position with an IntSize, both defaulting to zero.
 */
package app.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal data class LayoutData(
    val position: Offset = Offset.Zero,
    val size: IntSize = IntSize.Zero
)
