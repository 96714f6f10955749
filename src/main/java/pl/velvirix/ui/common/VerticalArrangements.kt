package pl.velvirix.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Vertical arrangements for lists.
 */
object VerticalArrangements {

    /**
     * Places the items from the top, except the last one, which sits at the bottom when the items
     * leave free space.
     */
    val lastItemAtBottom: Arrangement.Vertical = object : Arrangement.Vertical {
        override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
            var position = 0
            sizes.forEachIndexed { index, size ->
                outPositions[index] = position
                position += size
            }
            if (sizes.isNotEmpty() && position < totalSize) {
                val last = sizes.lastIndex
                outPositions[last] = totalSize - sizes[last]
            }
        }
    }
}
