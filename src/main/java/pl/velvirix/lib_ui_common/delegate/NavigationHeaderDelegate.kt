/*
 * Binds NavigationHeaderItem entries into a single header text view. When the item has a
 * description, the resolved label is wrapped in the span from
 * DottedUnderlineTextView.createAnnotation() and taps are forwarded to the optional Listener.
 * Otherwise plain text is set and the click listener is removed.
 */
package pl.velvirix.lib_ui_common.delegate

import android.view.View
import pl.velvirix.lib_ui_common.viewbinding.BaseViewBindingRecyclerDelegate
import pl.velvirix.lib_ui_common.viewbinding.ViewBindingViewHolder
import pl.velvirix.ui.widget.DottedUnderlineTextView
import pl.velvirix.lib_ui_common.databinding.ItemNavigationHeaderBinding
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

class NavigationHeaderDelegate(private val listener: Listener? = null) : BaseViewBindingRecyclerDelegate<NavigationHeaderItem, ItemNavigationHeaderBinding>(
    itemClass = NavigationHeaderItem::class.java,
    viewBindingFactory = ItemNavigationHeaderBinding::inflate
) {

    override fun onBindViewHolder(
        holder: ViewBindingViewHolder<ItemNavigationHeaderBinding>,
        item: NavigationHeaderItem,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        if (item.hasDescription) {
            val label = item.text.resolve(holder.context)
            binding.headerText.text = buildSpannedString { inSpans(DottedUnderlineTextView.createAnnotation()) { append(label) } }
            binding.headerText.setOnClickListener { view -> onHeaderClick(item, view) }
        } else {
            binding.headerText.text = item.text.resolve(holder.context)
            // Holders are reused, so without this a header with no description would keep the
            // previous item's click handler.
            binding.headerText.setOnClickListener(null)
        }
    }

    private fun onHeaderClick(item: NavigationHeaderItem, view: View) {
        // With no listener given, taps on a described header do nothing.
        listener?.onClick(item)
    }

    interface Listener {
        fun onClick(item: NavigationHeaderItem)
    }
}
