/*
 * Loads dynamic group items by delegating to the groups repository, with no caching or mapping of
 * its own.
 */
package pl.velvirix.feature.groups.dynamic

import app.data.ShopItem
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.GroupsRepository

class DynamicGroupDataSourceImpl(
    private val groupsRepository: GroupsRepository,
) : DynamicGroupDataSource {
    /**
     * Passes false as the repository's only argument and returns its ResponseResult as is.
     */
    override suspend fun loadGroups(
    ): ResponseResult<List<ShopItem>> =
        groupsRepository.getDynamicGroupItems(
            false
        )
}
