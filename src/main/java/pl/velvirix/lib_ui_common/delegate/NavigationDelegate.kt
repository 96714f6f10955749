/*
 * Binds NavigationItem entries to XDNavigationView rows in a recycler list, using the view-binding
 * delegate base. Each bind first handles the optional icon. If the item has an image, it is loaded
 * through Glide into a custom target that writes the drawable to leftIcon. If not, any pending
 * load is cleared and the icon is removed. The bind then copies text, state, arrow, badge and test
 * tag onto the widget. Rows are matched by tag alone, and clicks are forwarded to the Listener.
 */
package pl.velvirix.lib_ui_common.delegate

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import pl.velvirix.lib_ui_common.extensions.loadGlideImageFromManager
import pl.velvirix.lib_ui_common.viewbinding.BaseViewBindingRecyclerDelegate
import pl.velvirix.lib_ui_common.viewbinding.ViewBindingViewHolder
import pl.velvirix.ui.XDNavigationView
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.util.isDarkTheme
import pl.velvirix.lib_ui_common.databinding.ItemNavigationBinding
import timber.log.Timber

class NavigationDelegate(private val listeners: Listener) :
    BaseViewBindingRecyclerDelegate<NavigationItem, ItemNavigationBinding>(
        itemClass = NavigationItem::class.java, viewBindingFactory = ItemNavigationBinding::inflate
    ) {

    override fun areItemsTheSame(oldItem: NavigationItem, newItem: NavigationItem): Boolean {
        // Two items with the same tag count as the same row, so a change to any other field
        // becomes an update of that row.
        return oldItem.tag == newItem.tag
    }

    override fun getChangePayload(oldItem: NavigationItem, newItem: NavigationItem): Any {
        // A constant non-null payload is returned. onBindViewHolder ignores payloads and rebinds
        // every field, so the payload's value does not matter.
        return "payload"
    }

    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemNavigationBinding>,
        item: NavigationItem,
        payloads: List<Any>
    ) {
        val context = holder.itemView.context
        val binding = holder.binding
        val widget = binding.navigationView

        item.imageResource?.let {
            Glide.with(context).loadGlideImageFromManager(it).into(NavigationIconTarget(binding, widget))
        } ?: run {
            // This cancels any request earlier started for this recycled widget, so a late result
            // cannot overwrite the null icon.
            Glide.with(context).clear(widget)
            widget.leftIcon = null
        }

        // The background is shown only when all three hold. For example, in dark theme a non-Uri
        // image source gets no background.
        widget.showDrawableBackground =
            item.showImageBackground && context.isDarkTheme() && item.imageResource is ImageSource.Uri

        widget.primaryText = item.text.resolve(context)
        widget.secondaryText = item.secondaryText?.resolve(context)
        widget.bottomText = item.bottomText?.resolve(context)
        widget.active = item.enabled
        widget.setClickable(item.clickable)
        widget.rightArrowVisible = item.showNavigationArrow
        widget.badgeText = item.badgeText
        widget.testTag = item.testTag
        // The lambda is reassigned on every bind, so a reused holder reports the item it shows
        // now.
        widget.onNavigationViewClick = {
            listeners.onItemClick(item)
        }
    }

    interface Listener {
        fun onItemClick(item: NavigationItem)
    }

    /**
     * The Glide target writes results into the bound widget and nulls the icon on failure or
     * clear, so a reused row never keeps a stale icon.
     */
    private class NavigationIconTarget(
        private val binding: ItemNavigationBinding,
        widget: XDNavigationView
    ) : CustomViewTarget<XDNavigationView, Drawable>(widget) {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.navigationView.leftIcon = ImageSource.Drawable(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Timber.e("NavigationDelegate resource loading failed")
            binding.navigationView.leftIcon = null
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            binding.navigationView.leftIcon = null
        }
    }
}
