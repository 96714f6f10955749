/*
 * Draws a divider after each RecyclerView child, with a per-position lambda choosing the drawable
 * or returning null for no divider. getItemOffsets reserves space below each child (vertical) or
 * to its right (horizontal), sized as the drawable's intrinsic size plus its padding. onDraw then
 * paints into that space. Both passes read the lambda and overwrite one shared padding Rect, so
 * the lambda should give the same answer for a position in each pass.
 */
package pl.velvirix.lib_ui_common.util.recycler_view.item_decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SelectiveDividerItemDecoration(
    private val drawable: (position: Int) -> Drawable?,
    private val stretchDrawable: Boolean = true,
    private val orientation: Orientation = Orientation.Vertical
) : RecyclerView.ItemDecoration() {
    enum class Orientation {
        Vertical, Horizontal
    }

    /**
     * Scratch rect refilled by getPadding on every use, so it holds only the latest drawable's
     * padding.
     */
    private val padding = Rect()

    companion object {
        fun fromResource(
            context: Context,
            @DrawableRes drawableId: Int
        ): SelectiveDividerItemDecoration {
            // Throws if the resource cannot be loaded; the same Drawable instance is then returned
            // for every position.
            val drawable = ContextCompat.getDrawable(context, drawableId)!!
            return SelectiveDividerItemDecoration({ drawable })
        }

        fun fromDrawable(drawable: Drawable): SelectiveDividerItemDecoration {
            return SelectiveDividerItemDecoration({ drawable })
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed report NO_POSITION (-1) and get no offsets.
        if (position < 0) return

        val drawable = this.drawable.invoke(position)
        if (drawable != null) {
            drawable.getPadding(padding)

            if (orientation == Orientation.Vertical) {
                // Example: intrinsicHeight 2 with top and bottom padding 4 each reserves 10 px
                // below the child.
                outRect.bottom = drawable.intrinsicHeight + padding.top + padding.bottom
            } else {
                outRect.right = drawable.intrinsicWidth + padding.left + padding.right
            }
        } else {
            // Clears any offsets left from a previous call, so a position with no divider gets no
            // gap.
            outRect.setEmpty()
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val position = parent.getChildAdapterPosition(child)
            if (position < 0) continue

            val drawable = this.drawable.invoke(position)
            if (drawable != null) {
                drawable.getPadding(padding)

                val left: Int
                val right: Int
                val top: Int
                val bottom: Int

                if (orientation == Orientation.Vertical) {
                    // Adding translationY keeps the divider attached to a child while it animates.
                    top = child.bottom + padding.top + child.translationY.toInt()
                    bottom = top + drawable.intrinsicHeight
                    if (stretchDrawable) {
                        left = padding.left
                        right = parent.width - padding.right
                    } else {
                        // Centre the divider at its intrinsic width across the child
                        val childHorizontalSpace = (child.right - child.left - drawable.intrinsicWidth) / 2
                        // Example: parent and child 100 wide, no padding, intrinsic width 40 gives
                        // a space of 30, so bounds 30 to 70.
                        left = padding.left + childHorizontalSpace
                        right = parent.width - padding.right - childHorizontalSpace
                    }
                } else {
                    left = child.right + padding.left + child.translationX.toInt()
                    right = left + drawable.intrinsicWidth
                    if (stretchDrawable) {
                        top = child.top + padding.top
                        bottom = child.bottom - padding.bottom
                    } else {
                        // Centre the divider at its intrinsic height along the child
                        val childVerticalSpace = (child.bottom - child.top - drawable.intrinsicHeight) / 2
                        top = child.top + padding.top + childVerticalSpace
                        bottom = child.bottom - padding.bottom - childVerticalSpace
                    }
                }

                // Bounds must be set before draw, since the drawable is reused for every child.
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }
        }
    }
}
