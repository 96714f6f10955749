/*
 * Wraps the basket API service so callers get ResponseResult values, and keeps a shared flow of
 * the product ids in the current basket. Create, get and update pass their Basket result through
 * storeBasketState, which on success replaces the flow's list with that basket's product ids. The
 * other calls forward straight to the service and leave the flow unchanged, so after addProduct
 * the flow changes only once a later create, get or update succeeds.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItemValidationType
import pl.velvirix.lib_service.model.BasketOptionRequest
import pl.velvirix.lib_service.model.BasketUpdate
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_service.model.InsuranceUpdate
import pl.velvirix.lib_service.service.basket.BasketsApiService

class BasketRepository(
    private val basketsApiService: BasketsApiService
) {

    /**
     * A null items list yields an empty list, so a basket without items clears the published state
     * rather than failing.
     */
    private fun extractItemIds(basket: Basket): List<String> =
        basket.items.orEmpty().map { it.productId }

    // Publishes the item ids of a successful result; a failure while doing so turns the result into a failure.
    private suspend fun storeBasketState(
        result: ResponseResult<Basket>
    ): ResponseResult<Basket> {
        var thisResult = result

        if (thisResult is ResponseResult.Success) {
            try {
                val basket = thisResult.value
                // The whole list is replaced, so no ids from an earlier basket remain; repeated
                // productIds are kept as duplicates.
                mutableBasketState.update { extractItemIds(basket) }
            } catch (e: Exception) {
                // Only an exception thrown while publishing becomes a Failure here; a Failure from
                // the service is returned unchanged and leaves the state as it was.
                thisResult = ResponseResult.Failure(exception = e)
            }
        }
        return thisResult
    }

    /**
     * Starts empty, so collectors see an empty list until the first successful create, get or
     * update.
     */
    private val mutableBasketState =
        MutableStateFlow<List<String>>(emptyList())

    /**
     * Exposed as a read-only Flow over a StateFlow, so a new collector gets the latest list at
     * once.
     */
    val basketState: Flow<List<String>> = mutableBasketState

    suspend fun createBasket(
        basketUpdate: BasketUpdate
    ): ResponseResult<Basket> = storeBasketState(
        result = basketsApiService.createBasket(basketUpdate)
    )

    suspend fun getBasket(
        basketToken: String
    ): ResponseResult<Basket> = storeBasketState(
        result = basketsApiService.getBasket(basketToken = basketToken)
    )

    /**
     * nonLoggedUserRolledBoxId is sent to the service as additionalServicesIds.
     */
    suspend fun updateBasket(
        basketToken: String,
        basketUpdate: BasketUpdate,
        nonLoggedUserRolledBoxId: String? = null
    ): ResponseResult<Basket> = storeBasketState(
        result = basketsApiService.updateBasket(
            basketToken = basketToken,
            update = basketUpdate,
            additionalServicesIds = nonLoggedUserRolledBoxId
        )
    )

    suspend fun calculateOffers(
        basketToken: String,
        productId: String
    ): ResponseResult<CalculateOffersResponseV2DTO> =
        basketsApiService.getInsurance(basketToken = basketToken, productId = productId)

    suspend fun removeInsurance(
        basketToken: String,
        basketItemId: String,
        insuranceCode: String
    ): ResponseResult<Unit> = basketsApiService.removeInsurance(basketToken = basketToken,
        productId = basketItemId,
        insuranceItemId = insuranceCode)

    suspend fun updateOptions(
        basketToken: String,
        options: List<BasketOptionRequest>
    ): ResponseResult<Unit> = basketsApiService.setOptions(basketToken = basketToken, options = options)

    suspend fun getAddition(
        basketToken: String,
        additionId: String
    ): ResponseResult<Addition> =
        basketsApiService.getAddition(basketToken = basketToken, additionId = additionId)

    /**
     * A null skipValidations becomes an empty list, and experienceId is sent as eventResourceId.
     */
    suspend fun addProduct(
        basketToken: String,
        productId: String,
        count: Int,
        nonLoggedUserRolledBoxId: String? = null,
        skipValidations: List<BasketItemValidationType>? = null,
        campaignId: String? = null,
        experienceId: String? = null
    ): ResponseResult<Unit> = basketsApiService.addItemToBasket(
        basketToken = basketToken,
        productId = productId,
        count = count,
        additionalServicesIds = nonLoggedUserRolledBoxId,
        skipValidations = skipValidations.orEmpty(),
        campaignId = campaignId,
        eventResourceId = experienceId
    )


    /**
     * productId and basketItemId must be decimal integer strings: toInt throws
     * NumberFormatException for a value like "12a" before any request, and that exception is not
     * wrapped in a Failure. Null codes are dropped, so ["A", null] sends ["A"].
     */
    suspend fun updateInsurance(
        basketToken: String,
        productId: String,
        basketItemId: String,
        insuranceCodes: List<String?>,
        productCount: Int,
    ): ResponseResult<Unit> =
        basketsApiService.putInsurance(
            basketToken = basketToken,
            update = InsuranceUpdate(
                productId = productId.toInt(),
                productCount = productCount,
                insuranceCodes = insuranceCodes.filterNotNull(),
                basketItemId = basketItemId.toInt()
            )
        )
}
