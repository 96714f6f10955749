/*
 * Adds bottom space under the last RecyclerView item only, with the amount supplied by a caller
 * function of the adapter position.
 */
package app.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
    private val spacingProvider: (position: Int) -> Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // super clears all offsets to zero, so every item except the last ends up with no extra
        // space.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // With 5 items, only position 4 matches 5 - 1 and receives spacingProvider(4) as its
        // bottom offset.
        if (position == state.itemCount - 1) {
            outRect.bottom = spacingProvider(position)
        }
    }
}
