/*
 * Retrofit endpoints for reading groups and the dynamic group item list, each returning a
 * NetworkResponse whose error side is an ErrorCollection.
 */
package pl.velvirix.lib_service.service.groups

import pl.velvirix.lib_service.model.DynamicGroupItemsList
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.Group
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupsApi {

    /**
     * Retrofit leaves out a query parameter whose argument is null, so a null expand or
     * displayProfile is not sent at all.
     */
    @GET("api/v1/{shop}/Groups")
    suspend fun getGroups(
        @Query("expand") expand: String?,
        @Query("displayProfile") displayProfile: String?,
    ): NetworkResponse<List<Group>, ErrorCollection>

    @GET("api/v1/{shop}/Groups/Dynamic")
    suspend fun getDynamicGroupItemsList(): NetworkResponse<DynamicGroupItemsList, ErrorCollection>
}
