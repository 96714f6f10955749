/*
 * Stand-in for the RecyclerDelegate interface of a RecyclerView adapter-delegates library (one
 * delegate per item type, with DiffUtil hooks) that Maven Central does not serve. Only the members
 * this project implements.
 */
package delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface RecyclerDelegate<I, VH : RecyclerView.ViewHolder> {

    fun isForViewType(item: Any): Boolean

    fun onCreateViewHolder(parent: ViewGroup): VH

    fun onBindViewHolder(holder: VH, item: I, payloads: List<Any>)

    fun areItemsTheSame(oldItem: I, newItem: I): Boolean = oldItem == newItem

    fun getChangePayload(oldItem: I, newItem: I): Any? = null
}
