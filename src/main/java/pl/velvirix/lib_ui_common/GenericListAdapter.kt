/*
 * A RecyclerView adapter whose list is replaced as a whole. Each replacement is diffed against the
 * previous list and only the resulting changes are dispatched, while the reported count is the
 * list size.
 */
package pl.velvirix.lib_ui_common

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import delegate.DelegatesDiffCallback
import delegate.RecyclerDelegateManager

class GenericListAdapter<I>(private val manager: RecyclerDelegateManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With PREVENT_WHEN_EMPTY, saved scroll state is restored only once the adapter has at
        // least one item.
        setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    var items: List<I> = emptyList()
        set(newItems) {
            // The diff must be computed while the field still holds the old list, because reading
            // items after the assignment would compare the new list with itself.
            val diff = DiffUtil.calculateDiff(
                DelegatesDiffCallback(null, items, newItems)
            )
            field = newItems
            // Dispatching after the assignment means the adapter already reports the new size when
            // the notifications arrive.
            diff.dispatchUpdatesTo(this)
        }

    // Item-level operations are not available and fail with a NullPointerException
    override fun getItemId(position: Int): Long {
        items[position]
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        items[position]
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position]
        throw NullPointerException()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        items[position]
        throw NullPointerException()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        throw NullPointerException()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }
}
