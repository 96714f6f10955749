/*
 * Wraps GroupsApi so callers get ResponseResult values: each method switches to ioDispatcher,
 * calls the matching endpoint and converts its NetworkResponse with
 * toGenericErrorCollectionResponse. The dispatcher defaults to Dispatchers.IO but can be swapped
 * through the constructor.
 */
package pl.velvirix.lib_service.service.groups

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.DynamicGroupItemsList
import pl.velvirix.lib_service.model.Group
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class GroupsApiService(
    private val groupsApi: GroupsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getGroups(): ResponseResult<List<Group>> {
        return withContext(ioDispatcher) {
            // expand is always left out and displayProfile is fixed to Android, so callers of this
            // service cannot change either value.
            groupsApi.getGroups(
                expand = null,
                displayProfile = "Android"
            ).toGenericErrorCollectionResponse()
        }
    }

    suspend fun getDynamicGroupItemsList(): ResponseResult<DynamicGroupItemsList> {
        return withContext(ioDispatcher) {
            groupsApi.getDynamicGroupItemsList()
                .toGenericErrorCollectionResponse()
        }
    }
}
