/*
 * Lays out a required first child and an optional second child, both placed at the top-left
 * corner, with the layout filling the maximum width allowed.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object BoxMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Requires at least one child; an empty list throws here.
    val itemPlaceable = measurables[0].measure(constraints)
    // Minimums are reset to zero so the second child may be smaller than the first.
    val footerPlaceable = measurables.getOrNull(1)?.measure(
      constraints.copy(minWidth = 0, minHeight = 0)
    )
    // The layout takes the first child's height; the optional second child is drawn beneath it.
    return layout(
      width = constraints.maxWidth,
      height = itemPlaceable.height
    ) {
      itemPlaceable.place(0, 0)
      footerPlaceable?.place(0, 0, -1f)
    }
  }
}
