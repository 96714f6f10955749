package pl.velvirix.lib_ui_common.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import delegate.RecyclerDelegate

/**
 * A RecyclerView Delegate that takes advantage of View Binding.
 *
 * This class takes a type param I, which identifies the items which are passed into
 * this class.
 *
 * When objects are passed into this class, they are first checked to make
 * sure they are a valid instance of I.  That uses the itemClass that is passed
 * into the constructor.
 */
abstract class BaseViewBindingRecyclerDelegate<I : Any, VB : ViewBinding>(
    private val itemClass: Class<I>,
    private val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerDelegate<I, ViewBindingViewHolder<VB>> {

    /**
     * Method to construct the customized view holder.  By default the holder will be of type
     * ViewBindingViewHolder but this method can be overridden to return different implementations
     * if needed.
     *
     * @param binding The view binding responsible for this view holder
     * @return view holder which is used to display this item
     */
    open fun createHolder(binding: VB): ViewBindingViewHolder<VB> {
        // Override to return a ViewBindingViewHolder subclass. The result is the instance handed
        // to onViewHolderCreated and then to binds.
        return ViewBindingViewHolder(binding)
    }

    /**
     * Check whether this delegate is for the object of a given class.
     *
     * @param item The object that will be checked
     * @return true if this object belongs to this delegate, false otherwise
     */
    override fun isForViewType(item: Any): Boolean = itemClass.isAssignableFrom(item.javaClass)

    /**
     * @see .onViewHolderCreated
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewBindingViewHolder<VB> {
        // The inflater uses the parent's context, so the parent's theme applies to inflated views.
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to RecyclerView, while the parent still supplies layout
        // params.
        val viewBinding = viewBindingFactory(layoutInflater, parent, false)
        val viewHolder = createHolder(viewBinding)
        // Called after createHolder, so listeners attach to the overridden holder type, once per
        // holder.
        onViewHolderCreated(viewHolder)
        return viewHolder
    }

    /**
     * Called by Subclasses to allow them to receive a hook so that they are able to set any
     * of the listeners, holder info, etc
     *
     * Best Practice is that subclasses should use this method to attach any listeners or
     * perform any actions that should only occur when a view is first created.
     *
     * @param holder The holder of the view that was created
     */
    open fun onViewHolderCreated(holder: ViewBindingViewHolder<VB>) {}
}
