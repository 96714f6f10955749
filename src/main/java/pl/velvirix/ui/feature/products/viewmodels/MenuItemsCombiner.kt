/*
 * Turns the latest shopping lists data and comparator contents into the three popup menu entries
 * for one product. These are the comparator entry, the shopping list entry with its on-list
 * status, and the route entry built from the query and the tag's campaign and experience ids.
 */
package pl.velvirix.ui.feature.products.viewmodels

import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_ui_common.OnList

class MenuItemsCombiner(
    private val model: ProductsViewModel,
    private val tag: ProductsViewModel.ProductItemTag,
    private val query: String,
    private val canUseShort: Boolean,
) {
    suspend operator fun invoke(
        lastOrder: ua.b,
        comparatorItems: List<String?>,
    ): List<PopupMenuNavigationItem?> {
        // Number of purchase lists that already contain the product
        val purchaseListCount: Int? = lastOrder.a()?.let { lists ->
            var count = 0
            for (l in lists) {
                if (l.getProductItems().any { it.getId() == query }) count++
            }
            count
        }
        // If lastOrder.a() is null the count stays null. Otherwise it is 0 when no list holds the
        // product, or for example 2 when two lists do.
        val onList: OnList = OnList.Companion.fromCount(purchaseListCount)

        // The order is fixed: comparator first, then list, then route.
        return listOf(
            model.comparatorItem(tag, comparatorItems),
            model.listItem(tag, onList),
            model.createRoute(query, canUseShort, tag.getCampaignIdValue(), tag.getExperienceIdValue()),
        )
    }
}
