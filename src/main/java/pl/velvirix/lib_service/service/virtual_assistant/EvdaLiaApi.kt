/*
 * Retrofit endpoints that fetch products by id and post an email recommendation; both suspend and
 * declare ErrorCollection as the error type, which EvdaLiaApiService maps to a ResponseResult.
 */
package pl.velvirix.lib_service.service.virtual_assistant

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.ProductWithRelatedConfigurator
import pl.velvirix.lib_service.model.SendEmailRecommendationRequest
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface EvdaLiaApi {

    /**
     * Retrofit repeats the productIds query parameter once per list element.
     */
    @GET("api/v1/{shop}/EvdaLia/Products")
    suspend fun getProducts(
        @Query("productIds")
        productIds: List<String>,
    ): NetworkResponse<List<ProductWithRelatedConfigurator>, ErrorCollection>

    @POST("api/v1/{shop}/EvdaLia/EmailRecommendation")
    suspend fun sendEmailRecommendation(
        @Body request: SendEmailRecommendationRequest,
    ): NetworkResponse<Unit, ErrorCollection>
}
