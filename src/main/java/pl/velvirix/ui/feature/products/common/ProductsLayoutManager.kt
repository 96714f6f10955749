/*
 * A LinearLayoutManager that asks a supplied predicate whether vertical scrolling is allowed and
 * calls a listener after a layout pass when the visible item range has moved. It keeps the first
 * and last visible positions between layouts, and they start at -1 so the first non-empty layout
 * only records them.
 */
package pl.velvirix.ui.feature.products.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProductsLayoutManager(
    context: Context,
    private val recyclerScrollListener: () -> Unit,
    private val scrollableProvider: () -> Boolean,
) : LinearLayoutManager(context) {

    /**
     * -1 means nothing is recorded yet. For example, a first layout showing 0..5 stores the range
     * silently, and a later layout showing 2..7 calls the listener.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1

    /**
     * RecyclerView checks this before scrolling, so the provider's current answer decides each
     * time whether the list can move.
     */
    override fun canScrollVertically(): Boolean = scrollableProvider()

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)

        // An empty layout returns before the stored range is updated, so the next non-empty layout
        // is compared with the last non-empty one.
        if (childCount == 0) return

        val first = findFirstVisibleItemPosition()
        val last = findLastVisibleItemPosition()

        // notify only when the visible range differs from the one after the previous layout
        if (firstVisiblePosition != -1 && (firstVisiblePosition != first || lastVisiblePosition != last)) {
            recyclerScrollListener()
        }

        firstVisiblePosition = first
        lastVisiblePosition = last
    }
}
