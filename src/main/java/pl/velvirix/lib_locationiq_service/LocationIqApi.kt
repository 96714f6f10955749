/*
 * Retrofit endpoint for location search; the decoded matches come back wrapped in NetworkResponse.
 */
package pl.velvirix.lib_locationiq_service

import pl.velvirix.lib_locationiq_service.model.SearchLocation
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationIqApi {

    /**
     * Unless overridden, requests JSON with Polish-language names and results limited to country
     * code pl.
     */
    @GET("v1/search.php")
    suspend fun getSearchLocations(
        @Query("key") accessToken: String,
        @Query("q") query: String,
        @Query("format") format: String = "json",
        @Query("accept-language") language: String = "pl",
        @Query("countrycodes") countryCodes: String = "pl",
    ): NetworkResponse<List<SearchLocation>, *>

}
