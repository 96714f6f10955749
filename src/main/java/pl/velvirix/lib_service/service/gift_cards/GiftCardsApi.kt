/*
 * Declares the Retrofit endpoint that validates gift cards by number, taking the request model as
 * the body.
 */
package pl.velvirix.lib_service.service.gift_cards

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GetGiftCardByNumberDto
import pl.velvirix.lib_service.model.GetGiftCardResponse
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface GiftCardsApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL, not
     * relative to any path the base URL carries.
     */
    @POST("/api/v1/{shop}/GiftCard/ValidateByNumber")
    suspend fun validateByNumber(
        @Body body: GetGiftCardByNumberDto,
    ): NetworkResponse<GetGiftCardResponse, ErrorCollection>

}
