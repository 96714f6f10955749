/*
 * Retrofit endpoint for one hot shot by id, with onlyHeader and commentAmount sent as query values
 * and errors carried as ErrorCollection in the NetworkResponse.
 */
package pl.velvirix.lib_service.service.hot_shot

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HotShotsApi {

    @GET("api/v1/{shop}/HotShots/{id}")
    suspend fun getHotShot(
        @Path("id") id: String?,
        @Query("onlyHeader") onlyHeader: Boolean,
        @Query("commentAmount") commentAmount: Int
    ): NetworkResponse<HotShot, ErrorCollection>
}
