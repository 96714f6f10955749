/*
 * Lays out a horizontal RecyclerView so that each child is one equal share of the view's width,
 * minus a 1dp gap, and columnCount items fill the visible row. All three params factories pass
 * through applyColumnWidth. checkLayoutParams rejects params whose width no longer matches.
 */
package pl.velvirix.ui.feature.comparator.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.velvirix.ui.util.dpToPx

class ComparatorHeaderLayoutManager(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    private val spacingPx = context.dpToPx(1f)
    /**
     * It divides width, so it must stay above zero. Setting it requests a new layout so children
     * are sized to the new share: for example, a 1080px view with 3 columns and a 3px gap gives
     * 357px.
     */
    var columnCount = 2
        set(value) {
            field = value
            requestLayout()
        }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val layoutParams = super.generateDefaultLayoutParams()
        return applyColumnWidth(layoutParams)
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(context, attrs)
        return applyColumnWidth(layoutParams)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val layoutParams = super.generateLayoutParams(lp)
        return applyColumnWidth(layoutParams)
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // A false result makes RecyclerView rebuild the params through generateLayoutParams(lp),
        // so children pick up a new width after a resize or a change to columnCount.
        return super.checkLayoutParams(lp) && lp?.width == (width / columnCount) - spacingPx
    }

    // Each item takes one column of the visible width, minus a 1dp gap.
    private fun applyColumnWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        layoutParams.width = (width / columnCount) - spacingPx
        return layoutParams
    }
}
