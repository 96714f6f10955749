/*
 * Declares the Retrofit endpoints for shop-wide global parameters, for the dictionaries of a
 * display profile, and for the Google Pay configuration, each typed with ErrorCollection as its
 * error body.
 */
package pl.velvirix.lib_service.service.global_parameters

import pl.velvirix.lib_service.model.DictionariesDto
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GlobalParameter
import pl.velvirix.lib_service.model.GooglePayConfiguration
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface GlobalParametersApi {

    @GET("api/v1/{shop}/GlobalParameters")
    suspend fun getGlobalParameters(): NetworkResponse<List<GlobalParameter>, ErrorCollection>

    /**
     * displayProfile is non-null here, so the query parameter is always sent.
     */
    @GET("api/v1/{shop}/GlobalParameters/Dictionaries")
    suspend fun getDictionaries(
        @Query("displayProfile") displayProfile: String
    ): NetworkResponse<DictionariesDto, ErrorCollection>

    @GET("api/v1/{shop}/GlobalParameters/Configuration/GooglePay")
    suspend fun getGooglePayConfiguration(): NetworkResponse<GooglePayConfiguration, ErrorCollection>

}
