package pl.velvirix.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

object ArrangementProvider {
    /**
     * This is a [Arrangement] in which the first 'n-1' child elements are placed one after another from the start, and the last one aligned to the end
     */
    val arrangement: Arrangement.Vertical
        get() = object : Arrangement.Vertical {
            override fun Density.arrange(
                totalSize: Int,
                sizes: IntArray,
                outPositions: IntArray
            ) {
                // Running offset, used for every child except the last.
                var pos = 0
                sizes.forEachIndexed { i, size ->
                    if (i == sizes.lastIndex) {
                        // Last child sits against the end: totalSize 100, sizes [10, 20, 15] gives
                        // positions [0, 10, 85].
                        outPositions[i] = totalSize - size
                    } else {
                        outPositions[i] = pos
                        pos += size
                    }
                }
            }
        }

}
