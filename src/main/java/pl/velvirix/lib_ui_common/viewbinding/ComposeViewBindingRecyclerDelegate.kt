package pl.velvirix.lib_ui_common.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import delegate.RecyclerDelegate
import pl.velvirix.lib_ui_common.databinding.ItemComposeViewBinding

/**
 * A RecyclerView Delegate that renders its items with Compose inside a view-binding based holder.
 *
 * This class takes a type param I, which identifies the items which are passed into
 * this class.
 *
 * When objects are passed into this class, they are first checked to make
 * sure they are a valid instance of I.  That uses the itemClass that is passed
 * into the constructor.
 */
abstract class ComposeViewBindingRecyclerDelegate<I : Any>(
    private val itemClass: Class<I>
) : RecyclerDelegate<I, ViewBindingViewHolder<ItemComposeViewBinding>> {

    /**
     * The layout is fixed to the compose item binding, so subclasses supply only Content.
     */
    private val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemComposeViewBinding =
        ItemComposeViewBinding::inflate

    /**
     * Method to construct the customized view holder.  By default the holder will be of type
     * ViewBindingViewHolder but this method can be overridden to return different implementations
     * if needed.
     *
     * @param binding The view binding responsible for this view holder
     * @return view holder which is used to display this item
     */
    open fun createHolder(
        binding: ItemComposeViewBinding
    ): ViewBindingViewHolder<ItemComposeViewBinding> {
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
     * Sets the holder's compose view to render [Content] for the item.
     *
     * @param holder The view holder that that should be updated.
     * @param item The item to be bound.
     * @param payloads potentially partial changes to the item
     */
    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemComposeViewBinding>,
        item: I,
        payloads: List<Any>
    ) {
        // Content is set again on every bind, so a recycled holder renders the newly bound item.
        // Payloads are ignored, so partial changes still rebuild the whole content.
        holder.binding.composeView.setContent { Content(item = item) }
    }

    /**
     * @see .onViewHolderCreated
     */
    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewBindingViewHolder<ItemComposeViewBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to RecyclerView. The parent is still passed so its layout
        // params apply to the inflated root.
        val viewBinding = viewBindingFactory(layoutInflater, parent, false)
        val viewHolder = createHolder(viewBinding)
        // Runs once per created holder and before any bind, on whatever createHolder returned.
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
    open fun onViewHolderCreated(holder: ViewBindingViewHolder<ItemComposeViewBinding>) {}

    /**
     * Receives the item from the latest bind and runs inside the holder's ComposeView.
     */
    @Composable
    abstract fun Content(item: I)
}
