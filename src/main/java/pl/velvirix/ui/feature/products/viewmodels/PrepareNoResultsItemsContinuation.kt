/*
 * Rebuilds the no-results screen state in one step. The stored filters object comes first, then an
 * optional product carousel, then an optional category section, then a contact entry. The whole
 * list replaces the view model's noResultsState through a compareAndSet retry loop. The list
 * always has four slots, and absent sections stay as null entries.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.R
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.products.composables.NoResultsContactItem

class PrepareNoResultsItemsContinuation(
    private val model: ProductsViewModel,
    private val filtersCopy: Any,
    private val hasBestsellers: Boolean,
    private val hasSuggestions: Boolean,
) {
    suspend operator fun invoke(
        suggestions: List<ProductsItem.Product>?,
        bestsellers: List<ProductsItem.Product>?,
        productsCount: Int,
        pageSize: Int,
        categories: List<GroupsItem.Group>?,
        selectedQueryTitle: String?,
        arePropertiesSelected: Boolean,
        isSortingSelected: Boolean,
    ) {
        val productsState: MutableStateFlow<List<Any?>> = model.noResultsState
        // Retry until the state is replaced atomically
        while (true) {
            // The snapshot is only the expected value for compareAndSet. The new list is built
            // without reading it.
            val item: List<Any?> = productsState.value
            val defaultItems: MutableList<Any?> = ArrayList<Any?>()

            // The filters copy given at construction always takes the first slot.
            defaultItems.add(filtersCopy)

            var suggestionProductsItem: ProductsItem? = null
            // Bestsellers win over suggestions. When hasBestsellers is true, suggestions are
            // ignored even if bestsellers is null, and the slot stays null.
            if (hasBestsellers) {
                if (bestsellers != null) {
                    val bestsellersItem: ProductsItem = ProductsItem(ProductsItem.ProductsType.BESTSELLERS, bestsellers, pageSize, false, false)
                    suggestionProductsItem = bestsellersItem
                }
            } else {
                if (hasSuggestions) {
                    if (suggestions != null) {
                        val suggestionsItem: ProductsItem = ProductsItem(ProductsItem.ProductsType.CHOSEN_FOR_YOU, suggestions, pageSize, false, false)
                        suggestionProductsItem = suggestionsItem
                    }
                }
            }
            // The slot is added even when it is null, so the category and contact entries keep the
            // same positions.
            defaultItems.add(suggestionProductsItem)

            var categoryGroupsItem: GroupsItem? = null
            // The category section appears only when a category list is supplied. It shows
            // productsCount and the go-to-category label.
            if (categories != null) {
                val groupsTitle: DeferrableString = resource(R.string.label_go_to_category)
                val groupsItem: GroupsItem = GroupsItem(categories, productsCount, groupsTitle, false, false)
                categoryGroupsItem = groupsItem
            }
            defaultItems.add(categoryGroupsItem)

            // The flag passed to the contact entry is true only when properties and sorting are
            // both selected.
            val contact: NoResultsContactItem = NoResultsContactItem(selectedQueryTitle, arePropertiesSelected && isSortingSelected)
            defaultItems.add(contact)

            // Copies into a new read-only list, so later changes to defaultItems cannot reach the
            // published state.
            val nextState: List<Any?> = listOf(*defaultItems.toTypedArray())
            if (productsState.compareAndSet(item, nextState)) break
        }
    }
}
