/*
 * Puts a fixed start gap before every RecyclerView item except the first, so gaps appear between
 * neighbouring items.
 */
package app.product

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StartSpacingDecoration(
    private val spacingPx: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Positions 0 and -1 (NO_POSITION) fail this check, so the first item stays flush with the
        // start.
        if (position > 0) {
            outRect.left = spacingPx
        }
    }
}
