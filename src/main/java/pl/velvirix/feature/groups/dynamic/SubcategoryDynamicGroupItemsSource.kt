/*
 * Loads the items of one dynamic group by reading the repository's dynamic-group items with
 * fromCache set to true, keeping only subcategory entries and taking the one whose name equals
 * subcategoryName.
 */
package pl.velvirix.feature.groups.dynamic

import app.data.ShopItem
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.GroupsRepository

/**
 * If several subcategories share the name, the first in repository order wins; the match is exact
 * and case-sensitive, so "Shoes" does not match "shoes".
 */
internal class SubcategoryDynamicGroupItemsSource(
    private val groupsRepository: GroupsRepository,
    private val subcategoryName: String
) : DynamicGroupDataSource {

    // Items of the subcategory named [subcategoryName], or an empty list when there is none.
    override suspend fun loadGroups(): ResponseResult<List<ShopItem>> =
        groupsRepository
            .getDynamicGroupItems(fromCache = true)
            .mapCatching { shopItems ->
                shopItems
                    .filterIsInstance<ShopItem.Subcategory>()
                    .firstOrNull { it.name == subcategoryName }
                    ?.dynamicGroupItems
                    .orEmpty()
            }
}
