/*
 * Offsets content vertically by the Int State's value, read on each call, and ignores the density.
 * For example, a value of 12 gives IntOffset(0, 12).
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class StickyHeaderOffset(private val state: State<Int>) : (Density) -> IntOffset {
    fun calculateOffset(density: Density): IntOffset {
        return IntOffset(0, state.value)
    }

    override fun invoke(density: Density): IntOffset {
        return calculateOffset(density)
    }
}
