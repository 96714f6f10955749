package pl.velvirix.lib_ui_common.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * An abstract {@link androidx.recyclerview.widget.RecyclerView.Adapter}
 * delegate implementation for inflating and binding views that take advantage of ViewBinding.
 *
 * @param <I> Object type that this delegate can handle
 * @param <VB> The type for ViewBinding
 */
abstract class ViewBindingRecyclerDelegate<I : Any, VB : ViewBinding>(
    itemClass: Class<I>,
    viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseViewBindingRecyclerDelegate<I, VB>(itemClass, viewBindingFactory) {

    /**
     * Binds nothing by default.
     *
     * @param holder The view holder that that should be updated.
     * @param item The item to be bound.
     * @param payloads potentially partial changes to the item
     */
    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, item: I, payloads: List<Any>) = Unit
}
