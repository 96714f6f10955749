/*
 * Draws a full-width coloured divider below each RecyclerView row and, for nested rows, a coloured
 * band that fills the left indent. getItemOffsets reserves the space: the nest level times
 * nestLevelWidthPx on the left, and dividerSizePx at the bottom. onDraw then paints into exactly
 * that space, so both callbacks must get the same answers from the two lambdas for a given
 * position.
 */
package app.productfilter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NestedDividerDecoration(
    private val dividerColor: Int,
    private val dividerSizePx: (position: Int) -> Int,
    private val itemNestLevel: (position: Int) -> Int,
    private val nestLevelColor: Int,
    private val nestLevelWidthPx: Int,
) :
    RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint().apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    private val nestLevelPaint = Paint().apply {
        color = nestLevelColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position means the view has no adapter position, so it gets neither an indent
        // nor divider space.
        if (position < 0) return

        val nestLevel = itemNestLevel(position)
        // A level of 0 or below leaves the left offset alone. For example, level 2 with a
        // nestLevelWidthPx of 16 indents the row by 32px.
        if (nestLevel > 0) {
            // Add extra left padding for nested items (each level adds nestLevelWidthPx)
            outRect.left = nestLevel * nestLevelWidthPx
        }

        // Bottom spacing for the divider
        outRect.bottom = dividerSizePx(position)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // Skip if position is invalid
            if (position < 0 || position >= state.itemCount) continue

            val nestLevel = itemNestLevel(position)
            val dividerSize = dividerSizePx(position)

            // Always draw the bottom divider
            val dividerLeft = 0f
            // The divider starts at the child's bottom edge, inside the bottom offset reserved in
            // getItemOffsets, and spans the full parent width, including the indent.
            val dividerTop = child.bottom.toFloat()
            val dividerRight = parent.width.toFloat()
            val dividerBottom = dividerTop + dividerSize

            c.drawRect(
                dividerLeft,
                dividerTop,
                dividerRight,
                dividerBottom,
                dividerPaint,
            )

            // Draw the nested level indicator if needed
            if (nestLevel > 0) {
                val nestIndicatorRight = (nestLevelWidthPx * nestLevel).toFloat()
                val nestIndicatorTop = child.top.toFloat()
                // The band runs from the child's top to the end of its divider, so stacked nested
                // rows form one unbroken strip. For example, level 3 at 8px gives a band 24px
                // wide.
                val nestIndicatorBottom = child.bottom.toFloat() + dividerSize

                c.drawRect(
                    0f,
                    nestIndicatorTop,
                    nestIndicatorRight,
                    nestIndicatorBottom,
                    nestLevelPaint,
                )
            }
        }
    }
}
