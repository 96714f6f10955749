/*
 * Measures the child larger than its slot by a padding on each side, then reports the smaller size
 * and shifts the child back, so the content spills past the node's bounds by that padding. Pointer
 * handling comes from HandwritingPointerNode, and events are also shared with sibling nodes.
 */
package ui.handwriting

import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class HandwritingPaddingNode(
    handwritingEnabledProvider: () -> Boolean
) : HandwritingPointerNode(handwritingEnabledProvider), LayoutModifierNode {
    override fun sharePointerInputWithSiblings(): Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val paddingVerticalPx = a_2.b().roundToPx()
        val paddingHorizontalPx = a_2.a().roundToPx()
        // Positive offsets grow the bounds, e.g. a 100px max width with 8px horizontal padding
        // becomes 116px.
        val placeable = measurable.measure(constraints = constraints.offset(horizontal = paddingHorizontalPx * 2, vertical = paddingVerticalPx * 2))
        // Removing the padding again reports the size without it, e.g. a 116px child reports
        // 100px.
        val width = placeable.width - paddingHorizontalPx * 2
        val height = placeable.height - paddingVerticalPx * 2
        return layout(width, height) {
            // Negative offsets center the enlarged child over the reported box, overhanging by the
            // padding on every side.
            placeable.placeRelative(-paddingHorizontalPx, -paddingVerticalPx)
        }
    }
}
