/*
 * Declares the suspending contract for loading dynamic group shop items, with success or failure
 * wrapped in a ResponseResult.
 */
package pl.velvirix.feature.groups.dynamic

import app.data.ShopItem
import pl.velvirix.lib_common.util.ResponseResult

interface DynamicGroupDataSource {
    suspend fun loadGroups(): ResponseResult<List<ShopItem>>
}
