package compose.layout

import n2.c0_2
import n2.d0_2
import n2.e0_2
import n2.f0_2

internal object SimpleLayoutMeasurePolicy : d0_2 {
    override fun f0_2.d(
        measurables: List<c0_2>,
        constraints: Long
    ): e0_2 {
        // Every child receives the same incoming constraints unchanged; none is narrowed by its
        // siblings.
        val placeables = measurables.map { it.t0(constraints) }
        // Sized to the largest child in each dimension; an empty list yields 0 x 0
        val width = placeables.fold(0) { maxWidth, placeable -> maxOf(maxWidth, placeable.b1()) }
        val height = placeables.fold(0) { maxHeight, placeable -> maxOf(maxHeight, placeable.U0()) }
        return E0(width, height) {
            placeables.forEach {
                it.h(0, 0)
            }
        }
    }
}
