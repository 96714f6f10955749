/*
 * Builds a gift card validation request from a single number and PIN, then sends it on a
 * background dispatcher and returns a ResponseResult.
 */
package pl.velvirix.lib_service.service.gift_cards

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CardCredential
import pl.velvirix.lib_service.model.GetGiftCardByNumberDto
import pl.velvirix.lib_service.model.GetGiftCardResponse
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class GiftCardsApiService(
    private val giftCardsApi: GiftCardsApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun validateByNumber(number: String, pin: String): ResponseResult<GetGiftCardResponse> =
        withContext(coroutineDispatcher) {
            // The DTO takes a list, so the single card is wrapped as a one-element list.
            val cardInfo = listOf(
                CardCredential(number = number, pin = pin)
            )

            // The first two constructor arguments are passed as null, and only the card list is
            // filled.
            val requestBody = GetGiftCardByNumberDto(
                null,
                null,
                cardInfo
            )

            // Network errors come back as an ErrorCollection and are converted into the generic
            // result.
            giftCardsApi.validateByNumber(requestBody).toGenericErrorCollectionResponse()
        }

}
