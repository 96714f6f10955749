package pl.velvirix.lib_promoapi_service

import pl.velvirix.lib_promoapi_service.raw_model.RawAvailability
import pl.velvirix.lib_promoapi_service.raw_model.RawCurrentTime
import pl.velvirix.lib_promoapi_service.raw_model.RawPromotion
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint takes the API key as the "key" query parameter; the star projection leaves the
 * error body type unspecified.
 */
interface PromoApi {

    @GET("get/{shopId}/{urlId}")
    suspend fun getPromotion(
        @Path("shopId") shop: String,
        @Path("urlId") urlId: String,
        @Query("key") key: String,
    ): NetworkResponse<RawPromotion, *>

    @GET("get/availability/{shopId}/{urlId}")
    suspend fun getAvailability(
        @Path("shopId") shop: String,
        @Path("urlId") urlId: String,
        @Query("key") key: String,
    ): NetworkResponse<RawAvailability, *>

    /**
     * The whole productsCsv string fills one path segment after urlId, narrowing availability to
     * those products.
     */
    @GET("get/availability/{shopId}/{urlId}/{productsCsv}")
    suspend fun getAvailabilityForProducts(
        @Path("shopId") shop: String,
        @Path("urlId") urlId: String,
        @Path("productsCsv") productsCsv: String,
        @Query("key") key: String
    ): NetworkResponse<RawAvailability, *>

    @GET("current-time")
    suspend fun getCurrentTime(@Query("key") key: String): NetworkResponse<RawCurrentTime, *>
}
