/*
 * Sets horizontal item offsets for a RecyclerView: the outer edges of the first and last items get
 * edgeSpacingPx, and each gap between neighbours is spacingPx split in half between the two items.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration(private val edgeSpacingPx: Int, private val spacingPx: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            // Views with no adapter position (negative) or beyond the item count get no offset.
            if (position < 0 || position > state.itemCount - 1) {
                return
            }

            when (position) {
                0 -> { // First item
                    outRect.left = edgeSpacingPx
                    // A single item is both first and last, so it gets edge spacing on both sides.
                    outRect.right = if (state.itemCount == 1) edgeSpacingPx else spacingPx / 2
                }
                state.itemCount - 1 -> { // Last item
                    // Integer division: with spacingPx 9, each side gets 4, so the gap between
                    // neighbours is 8.
                    outRect.left = spacingPx / 2
                    outRect.right = edgeSpacingPx
                }
                else -> { // Middle items
                    outRect.left = spacingPx / 2
                    outRect.right = spacingPx / 2
                }
            }
        }
    }
