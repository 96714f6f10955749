package pl.velvirix.lib_ui_common.delegate

import android.view.View
import pl.velvirix.lib_ui_common.viewbinding.BaseViewBindingRecyclerDelegate
import pl.velvirix.lib_ui_common.viewbinding.ViewBindingViewHolder
import pl.velvirix.ui.widget.DottedUnderlineTextView
import pl.velvirix.lib_ui_common.databinding.ItemNavigationHeaderBinding
import text.SpannedText

class NavigationHeaderDelegate(private val listener: Listener? = null) : BaseViewBindingRecyclerDelegate<NavigationHeaderItem, ItemNavigationHeaderBinding>(
    itemType = NavigationHeaderItem::class.java,
    inflate = ItemNavigationHeaderBinding::inflate
) {

    override fun bindHolder(
        holder: ViewBindingViewHolder<ItemNavigationHeaderBinding>,
        item: NavigationHeaderItem,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        // A header with a description gets a dotted-underline span and becomes clickable.
        // Otherwise the click listener is removed so a recycled view does not keep it.
        if (item.hasDescription) {
            val label = item.text.resolve(holder.context)
            binding.headerText.text = SpannedText(label, DottedUnderlineTextView.createSpan())
            binding.headerText.setOnClickListener { view -> onHeaderClick(item, view) }
        } else {
            binding.headerText.text = item.text.resolve(holder.context)
            binding.headerText.setOnClickListener(null)
        }
    }

    private fun onHeaderClick(item: NavigationHeaderItem, view: View) {
        // The listener is optional. With none, clicks do nothing.
        listener?.onClick(item)
    }

    interface Listener {
        fun onClick(item: NavigationHeaderItem)
    }
}
