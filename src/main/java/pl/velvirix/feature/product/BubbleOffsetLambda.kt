/*
 * Turns the stored int value and a fraction into a pixel offset that is only vertical, with x
 * fixed at 0.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

import kotlin.math.roundToInt

private class BubbleOffsetLambda(
    private val mutableWidth: MutableIntState,
    private val heightFraction: State<Float>
) : (Density) -> IntOffset {
    override fun invoke(density: Density) = with(density) {
        // Example: 200 * 0.3 rounds to y = 60, and 200 * 0.25 = 50.
        IntOffset(
            x = 0,
            y = (mutableWidth.intValue * heightFraction.value).roundToInt(),
        )
    }
}
