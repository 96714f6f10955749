/*
 * Suspend function that builds the toolbar popup menu from the comparator contents, an optional
 * share link and the current query. It returns a share entry, a search entry and a comparator
 * entry, in that order. Absent entries stay as null rather than being dropped.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.R
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources

class ToolbarMenuItemsBuilder :
    suspend (List<String?>, String?, String?) -> List<PopupMenuNavigationItem?> {
    override suspend operator fun invoke(
        comparatorItems: List<String?>,
        link: String?,
        query: String?,
    ): List<PopupMenuNavigationItem?> {
        // The badge shows how many comparator items there are, for example 3 for three ids. An
        // empty list gives null instead of 0.
        val badgeCount: Int? = if (!comparatorItems.isNullOrEmpty()) comparatorItems.size
        else null

        // The share entry exists only when a link is supplied, and it carries that link in its
        // destination tag.
        val shareItem: PopupMenuNavigationItem? = if (link != null) {
            PopupMenuNavigationItem(
                text = resource(R.string.products_share_result),
                icon = XDResources.Icon.Share24,
                badgeCount = null,
                tag = ProductsViewModel.Destination.ShareUrlDestination(link),
            )
        } else null

        // The search entry appears only when there is no query, meaning it is null or empty. A
        // non-empty query leaves this slot null.
        val searchItem: PopupMenuNavigationItem? = if (query.isNullOrEmpty()) {
            PopupMenuNavigationItem(
                text = resource(R.string.action_search),
                icon = XDResources.Icon.Loupe24,
                badgeCount = null,
                tag = ProductsViewModel.Destination.SearchDestination,
            )
        } else null

        val comparatorLabel: DeferrableString = resource(R.string.products_open_comparator)
        // The comparator entry is always present, whatever the inputs.
        val comparatorItem: PopupMenuNavigationItem = PopupMenuNavigationItem(
            text = comparatorLabel,
            icon = XDResources.Icon.Scales24,
            badgeCount = badgeCount,
            tag = ProductsViewModel.Destination.ComparatorDestination,
        )

        // The list always has three slots. Callers can rely on positions, but they must skip null
        // entries.
        return listOf(shareItem, searchItem, comparatorItem)
    }
}
