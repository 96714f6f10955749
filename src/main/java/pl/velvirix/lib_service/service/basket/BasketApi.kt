/*
 * Declares the Retrofit suspend endpoints that create, read and change a basket, add items and
 * options, handle insurance offers, codes and the account number, and drive the v3 checkout. Every
 * call except createBasket names its basket by the basketToken path segment. Each call returns a
 * NetworkResponse whose second type parameter is the error body model. The v1 and v2 routes use
 * ErrorCollection, while the three v3 checkout routes use ApiError. Routes that return Unit give
 * no payload, so a caller that needs the resulting basket state has to call getBasket afterwards.
 */
package pl.velvirix.lib_service.service.basket

import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItemUpdate
import pl.velvirix.lib_service.model.BasketOptionRequest
import pl.velvirix.lib_service.model.BasketUpdate
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GetDepartmentsQueryResult
import pl.velvirix.lib_service.model.InsuranceUpdate
import pl.velvirix.lib_service.model.PatchCheckoutV3
import pl.velvirix.lib_service.model.PostAccountNumberRequest
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BasketApi {
    /**
     * The whole list goes out as one JSON array body, so several options are added in a single
     * request.
     */
    @POST("api/v1/{shop}/Baskets/{basketToken}/Options")
    suspend fun addBasketOptions(
        @Path("basketToken") basketToken: String,
        @Body options: List<BasketOptionRequest>
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * PUT sends the full InsuranceUpdate for the basket in one body.
     */
    @PUT("api/v1/{shop}/Baskets/{basketToken}/Insurance")
    suspend fun updateInsurance(
        @Path("basketToken") basketToken: String,
        @Body insuranceUpdate: InsuranceUpdate
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Retrofit sends one x-box-item-resource-id header per list element; an empty or null list sends none.
     */
    @PATCH("api/v1/{shop}/Baskets/{basketToken}")
    suspend fun updateBasket(
        @Path("basketToken") basketToken: String,
        @Body basket: BasketUpdate,
        @Query("displayProfile") displayProfile: String,
        @Header("x-box-item-resource-id") xBoxItemsResourceIds: List<String>?
    ): NetworkResponse<Basket, ErrorCollection>

    /**
     * This is the only v2 route here; its Insurance/{id} segment matches the one used by
     * deleteInsuranceCode.
     */
    @GET("api/v2/{shop}/Baskets/{basketToken}/Insurance/{id}")
    suspend fun getInsuranceOffers(
        @Path("basketToken") basketToken: String,
        @Path("id") id: String
    ): NetworkResponse<CalculateOffersResponseV2DTO, ErrorCollection>

    /**
     * Same header rule as updateBasket: one header per element, none for an empty or null list.
     */
    @POST("api/v1/{shop}/Baskets/{basketToken}/Items")
    suspend fun addBasketItem(
        @Path("basketToken") basketToken: String,
        @Body basketItem: BasketItemUpdate,
        @Header("x-box-item-resource-id") xBoxItemsResourceIds: List<String>?
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Both path values are URL-encoded by Retrofit because encoded is left false.
     */
    @GET("api/v1/{shop}/Baskets/{basketToken}/Additions/{additionId}")
    suspend fun getAddition(
        @Path("basketToken") basketToken: String,
        @Path("additionId") additionId: String
    ): NetworkResponse<Addition, ErrorCollection>

    /**
     * createBasket, updateBasket and getBasket are the three calls that return a Basket, and each
     * takes displayProfile as a query parameter.
     */
    @POST("api/v1/{shop}/Baskets")
    suspend fun createBasket(
        @Query("displayProfile") displayProfile: String,
        @Body basket: BasketUpdate
    ): NetworkResponse<Basket, ErrorCollection>

    /**
     * All three path values are URL-encoded before they are placed in the URL, so a code
     * containing "/" stays a single segment.
     */
    @DELETE("api/v1/{shop}/Baskets/{basketToken}/Insurance/{id}/InsuranceCode/{insuranceCode}")
    suspend fun deleteInsuranceCode(
        @Path("basketToken") basketToken: String,
        @Path("id") id: String,
        @Path("insuranceCode") insuranceCode: String,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * POST and the DELETE below share this route: the POST sends the account number and the DELETE
     * removes it without a body.
     */
    @POST("api/v1/{shop}/Baskets/{basketToken}/Checkout/Insurance/AccountNumber")
    suspend fun postInsuranceAccountNumber(
        @Path("basketToken") basketToken: String,
        @Body body: PostAccountNumberRequest,
    ): NetworkResponse<Unit, ErrorCollection>

    @DELETE("api/v1/{shop}/Baskets/{basketToken}/Checkout/Insurance/AccountNumber")
    suspend fun deleteInsuranceAccountNumber(
        @Path("basketToken") basketToken: String,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Reads the basket without changing it, so it can be used after any of the Unit-returning
     * calls to fetch the current state.
     */
    @GET("api/v1/{shop}/Baskets/{basketToken}")
    suspend fun getBasket(
        @Path("basketToken") basketToken: String,
        @Query("displayProfile") displayProfile: String,
    ): NetworkResponse<Basket, ErrorCollection>

    /**
     * Failures on this route and the two checkout routes below come back as ApiError, not
     * ErrorCollection.
     */
    @GET("api/v3/{shop}/Baskets/{basketToken}/Checkout/Departments")
    suspend fun getCheckoutDepartments(
        @Path("basketToken") basketToken: String,
    ): NetworkResponse<GetDepartmentsQueryResult, ApiError>

    /**
     * The Content-Type header tells the server to read the body as a JSON Merge Patch.
     */
    @Headers("Content-Type: application/merge-patch+json")
    @PATCH("api/v3/{shop}/Baskets/{basketToken}/Checkout")
    suspend fun patchCheckout(
        @Path("basketToken") basketToken: String,
        @Body body: PatchCheckoutV3,
    ): NetworkResponse<CheckoutResponseV3, ApiError>

    @PUT("api/v3/{shop}/Baskets/{basketToken}/Checkout")
    suspend fun refreshCheckout(
        @Path("basketToken") basketToken: String,
    ): NetworkResponse<CheckoutResponseV3, ApiError>
}
