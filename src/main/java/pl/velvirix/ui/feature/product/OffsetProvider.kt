/*
 * Builds a vertical-only IntOffset. The y value is the height in intState times the fraction in
 * floatState, rounded to the nearest whole number, and x is always 0.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetProvider(private val intState: MutableIntState, private val floatState: State<Float>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return computeOffset(density)
    }

    fun computeOffset(d: Density): IntOffset {
        // Examples: 120 × 0.25 gives (0, 30), and 101 × 0.5 = 50.5 rounds to (0, 51).
        return IntOffset(0, (getIntStateValuePublic(intState) * readFloatStateValue(floatState)).roundToInt())
    }
}
