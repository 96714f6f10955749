package pl.velvirix.lib_ui_common.viewbinding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A View Holder that houses an instance of an View Binding object.  This is responsible
 * mostly with holding the reference to the View Binding.
 *
 * Lifecycle Considerations:
 * This will generally be constructed when the binding is first created during the
 * delegate's onCreateViewHolder routine.
 *
 * There are no additional lifecycle considerations here as its simply a wrapper around an Android RV ViewHolder
 *
 * @param <VB> The view binding type
 * @property binding The binding that corresponds to the view for this view holder.
 */
open class ViewBindingViewHolder<VB : ViewBinding>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The context of the binding's root view.
     */
    val context: Context

    /**
     * Gets the context from the binding view.
     */
    init {
        // Read once at construction, so this is always the root view's context, which comes from
        // the inflater built on the parent.
        context = binding.root.getContext()
    }
}
