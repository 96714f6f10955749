/*
 * Retrofit endpoints for InPost pack stations: a list of headers filtered by city and province,
 * and the full record of one station by id.
 */
package pl.velvirix.lib_service.service.inpost_packstations

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.InPostPackStation
import pl.velvirix.lib_service.model.InPostPackStationHeader
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InPostPackStationsApi {

    /**
     * Retrofit drops a null cityId or provinceId from the query, so passing both as null sends no
     * filter.
     */
    @GET("api/v1/{shop}/InPostPackStations")
    suspend fun getPackStations(
        @Query("cityId") cityId: String?,
        @Query("provinceId") provinceId: String?
    ): NetworkResponse<List<InPostPackStationHeader>, ErrorCollection>

    @GET("api/v1/{shop}/InPostPackStations/{id}")
    suspend fun getPackStation(
        @Path("id") packStationId: String?
    ): NetworkResponse<InPostPackStation, ErrorCollection>
}
