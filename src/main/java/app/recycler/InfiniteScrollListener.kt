/*
 * On each scroll, collects the items visible in a RecyclerView driven by a LinearLayoutManager and
 * a GenericListAdapter, keeps those of the given class, and passes them to the callback when any
 * remain.
 */
package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.velvirix.lib_ui_common.GenericListAdapter
import timber.log.Timber

class InfiniteScrollListener<I : Any>(
    private val itemClass: Class<I>,
    private val onScrolledListener: (List<I>) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager
        // Any other layout manager is only logged and the scroll is ignored.
        if (layoutManager !is LinearLayoutManager) {
            Timber.i("Recycler's layoutManager should be LinearLayoutManager, was: $layoutManager")
            return
        }

        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION means nothing is laid out; the last index is inclusive, so first 3 and last
        // 7 give subList(3, 8), five items, and any other adapter type throws.
        if (firstVisibleIndex != RecyclerView.NO_POSITION) {
            val adapter = recyclerView.adapter
            val items = when (adapter) {
                is GenericListAdapter<*> -> adapter.items
                else -> throw IllegalStateException("Unsupported recycler adapter: $adapter")
            }

            // Only the visible items of the requested type are passed on
            val prefetchedItems = items
                .subList(firstVisibleIndex, lastVisibleIndex + 1)
                .filterIsInstance(itemClass)

            if (prefetchedItems.isNotEmpty()) {
                onScrolledListener(prefetchedItems)
            }
        }
    }
}
