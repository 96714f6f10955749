/*
 * Stand-in for the delegate manager and the DiffUtil callback of the same RecyclerView
 * adapter-delegates library as RecyclerDelegate (not served by Maven Central). Only what this
 * project uses.
 */
package delegate

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the delegates of one adapter and finds the one for an item.
 */
class RecyclerDelegateManager(private val delegates: List<RecyclerDelegate<*, *>>) {

    @Suppress("UNCHECKED_CAST")
    fun delegateFor(item: Any): RecyclerDelegate<Any, RecyclerView.ViewHolder>? =
        delegates.firstOrNull { it.isForViewType(item) } as RecyclerDelegate<Any, RecyclerView.ViewHolder>?
}

/**
 * Compares two item lists through the delegates' areItemsTheSame and getChangePayload; without a
 * manager (or a delegate for the item) items are compared with equals.
 */
class DelegatesDiffCallback(
    private val manager: RecyclerDelegateManager?,
    private val oldItems: List<*>,
    private val newItems: List<*>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition] ?: return newItems[newItemPosition] == null
        val newItem = newItems[newItemPosition] ?: return false
        val delegate = manager?.delegateFor(oldItem)
        return when {
            delegate == null -> oldItem == newItem
            !delegate.isForViewType(newItem) -> false
            else -> delegate.areItemsTheSame(oldItem, newItem)
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition] ?: return null
        val newItem = newItems[newItemPosition] ?: return null
        return manager?.delegateFor(oldItem)?.getChangePayload(oldItem, newItem)
    }
}
