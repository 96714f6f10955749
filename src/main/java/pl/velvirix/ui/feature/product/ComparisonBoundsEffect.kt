/*
 * Suspending effect body that turns the stored rectangle into the presenter's section list. If
 * includeBounds is false or boundsState holds null, the presenter receives an empty list.
 * Otherwise it receives exactly one Section.Bounds built from the rectangle's i(), j() and e()
 * values, adjusted by the paddings and the height in intState.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import sections.Section

class ComparisonBoundsEffect(private val presenter: ProductScreenPresenter, private val boundsState: MutableState<Rect?>, private val includeBounds: Boolean, private val paddingX: Int, private val paddingY: Int, private val intState: MutableIntState) {
    suspend fun invoke(scope: CoroutineScope) {
        val target = presenter
        val rect = readShapeStatePublic(boundsState)
        // Example: e() = 900, intState holds 100, paddingX is 8 and paddingY is 12. The fourth
        // value is then 900 - 100 - 8 - 12 = 780.
        val bounds = (if (includeBounds) rect else null)
            ?.let { listOf(Section.Bounds(it.i().toInt() - paddingX, it.j().toInt() + paddingX, it.e().toInt() + paddingX, it.e().toInt() - getIntStateValuePublic(intState) - paddingX - paddingY)) }
            ?: emptyList()
        target.setSections(bounds)
    }
}
