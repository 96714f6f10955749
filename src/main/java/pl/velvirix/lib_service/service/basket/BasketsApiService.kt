/*
 * Wraps a BasketApi client so that basket, insurance, checkout and addition requests become
 * suspend functions returning ResponseResult. Each method forwards its arguments to a single
 * BasketApi call inside withContext on the injected dispatcher, then converts the raw result with
 * one of two mappers: toGenericErrorCollectionResponse for most calls, and
 * toGenericResponseFromApiError for the department and checkout calls. Every method except
 * createBasket addresses an existing basket through a basketToken argument. The class holds no
 * state beyond the API and the dispatcher, and it enforces no order of calls.
 */
package pl.velvirix.lib_service.service.basket

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItemUpdate
import pl.velvirix.lib_service.model.BasketItemValidationType
import pl.velvirix.lib_service.model.BasketOptionRequest
import pl.velvirix.lib_service.model.BasketUpdate
import pl.velvirix.lib_service.model.CalculateOffersResponseV2DTO
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.GetDepartmentsQueryResult
import pl.velvirix.lib_service.model.InsuranceUpdate
import pl.velvirix.lib_service.model.PatchCheckoutV3
import pl.velvirix.lib_service.model.PostAccountNumberRequest
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponseFromApiError

/**
 * The dispatcher defaults to Dispatchers.IO, but a caller can pass another one so that every
 * request runs on it, for example a test dispatcher.
 */
class BasketsApiService(
    private val basketApi: BasketApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The display profile is fixed to "Android" here, as it is in updateBasket and getBasket, so
     * callers cannot choose it.
     */
    suspend fun createBasket(update: BasketUpdate): ResponseResult<Basket> {
        return withContext(coroutineDispatcher) {
            basketApi
                .createBasket(displayProfile = "Android", basket = update)
                .toGenericErrorCollectionResponse()
        }
    }

    /**
     * additionalServicesIds carries at most one id; the request receives it as a list.
     */
    suspend fun updateBasket(
        basketToken: String,
        update: BasketUpdate,
        additionalServicesIds: String?
    ): ResponseResult<Basket> {
        return withContext(coroutineDispatcher) {
            // A non-null id such as "s1" becomes listOf("s1"), while null is passed on as null
            // rather than as an empty list.
            basketApi
                .updateBasket(
                    basketToken = basketToken,
                    basket = update,
                    displayProfile = "Android",
                    xBoxItemsResourceIds = additionalServicesIds?.let { listOf(it) }
                ).toGenericErrorCollectionResponse()
        }
    }

    suspend fun getBasket(basketToken: String): ResponseResult<Basket> {
        return withContext(coroutineDispatcher) {
            basketApi
                .getBasket(
                    basketToken = basketToken,
                    displayProfile = "Android"
                ).toGenericErrorCollectionResponse()
        }
    }

    /**
     * Only addItemToBasket builds its request body itself; the other methods pass through a body
     * they were given.
     */
    suspend fun addItemToBasket(
        basketToken: String,
        productId: String,
        count: Int,
        additionalServicesIds: String?,
        skipValidations: List<BasketItemValidationType>,
        campaignId: String? = null,
        eventResourceId: String? = null
    ): ResponseResult<Unit> {
        return withContext(coroutineDispatcher) {
            // eventResourceId is sent as the item's experienceId, and campaignId and
            // eventResourceId stay null unless given; skipValidations is passed through unchanged.
            basketApi
                .addBasketItem(
                    basketToken = basketToken,
                    basketItem = BasketItemUpdate(
                        productId = productId,
                        count = count,
                        campaignId = campaignId,
                        experienceId = eventResourceId,
                        skipValidations = skipValidations
                    ),
                    xBoxItemsResourceIds = additionalServicesIds?.let { listOf(it) }
                ).toGenericErrorCollectionResponse()
        }
    }

    /**
     * The product id is sent as the API's id parameter; the offers come back as a
     * CalculateOffersResponseV2DTO.
     */
    suspend fun getInsurance(
        basketToken: String,
        productId: String
    ): ResponseResult<CalculateOffersResponseV2DTO> = withContext(coroutineDispatcher) {
        basketApi.getInsuranceOffers(
            basketToken = basketToken,
            id = productId
        ).toGenericErrorCollectionResponse()
    }

    suspend fun putInsurance(
        basketToken: String,
        update: InsuranceUpdate
    ): ResponseResult<Unit> = withContext(coroutineDispatcher) {
        basketApi
            .updateInsurance(
                basketToken = basketToken,
                insuranceUpdate = update
            ).toGenericErrorCollectionResponse()
    }

    /**
     * Sends the account number request for the basket's insurance; deleteAccountNumber below
     * removes it using only the token.
     */
    suspend fun postAccountNumber(
        basketToken: String,
        request: PostAccountNumberRequest
    ): ResponseResult<Unit> = withContext(coroutineDispatcher) {
        basketApi
            .postInsuranceAccountNumber(
                basketToken = basketToken,
                body = request
            ).toGenericErrorCollectionResponse()
    }

    suspend fun deleteAccountNumber(basketToken: String): ResponseResult<Unit> = withContext(coroutineDispatcher) {
        basketApi
            .deleteInsuranceAccountNumber(
                basketToken = basketToken
            ).toGenericErrorCollectionResponse()
    }

    /**
     * This uses toGenericResponseFromApiError instead of the error-collection mapper, so its
     * failures are converted by that other mapper.
     */
    suspend fun getCheckoutDepartments(basketToken: String): ResponseResult<GetDepartmentsQueryResult> = withContext(coroutineDispatcher) {
        basketApi
            .getCheckoutDepartments(
                basketToken = basketToken
            ).toGenericResponseFromApiError()
    }

    suspend fun removeInsurance(
        basketToken: String,
        productId: String,
        insuranceItemId: String
    ): ResponseResult<Unit> = withContext(coroutineDispatcher) {
        // insuranceItemId is sent as insuranceCode alongside productId, so both must refer to the same
        // basket line.
        basketApi
            .deleteInsuranceCode(
                basketToken = basketToken,
                id = productId,
                insuranceCode = insuranceItemId
            ).toGenericErrorCollectionResponse()
    }

    /**
     * All options go out in one request, so the list is sent as a whole rather than option by
     * option.
     */
    suspend fun setOptions(
        basketToken: String,
        options: List<BasketOptionRequest>
    ): ResponseResult<Unit> {
        return withContext(coroutineDispatcher) {
            basketApi
                .addBasketOptions(
                    basketToken = basketToken,
                    options = options
                ).toGenericErrorCollectionResponse()
        }
    }

    /**
     * createCheckout calls refreshCheckout on the API, and its result, like updateCheckout's, is
     * converted by toGenericResponseFromApiError.
     */
    suspend fun createCheckout(basketToken: String): ResponseResult<CheckoutResponseV3>  = withContext(coroutineDispatcher) {
            basketApi
                .refreshCheckout(basketToken = basketToken)
                .toGenericResponseFromApiError()
        }

    /**
     * Sends the given PatchCheckoutV3 as the body and returns the CheckoutResponseV3 produced by
     * the API call.
     */
    suspend fun updateCheckout(
        basketToken: String,
        patchCheckout: PatchCheckoutV3
    ): ResponseResult<CheckoutResponseV3> = withContext(coroutineDispatcher) {
        basketApi
            .patchCheckout(
                basketToken = basketToken,
                body = patchCheckout)
            .toGenericResponseFromApiError()
    }

    /**
     * Fetches a single addition identified by additionId within the basket given by basketToken.
     */
    suspend fun getAddition(basketToken: String, additionId: String): ResponseResult<Addition> =
        withContext(coroutineDispatcher) {
            basketApi
                .getAddition(basketToken = basketToken, additionId = additionId)
                .toGenericErrorCollectionResponse()
        }
}
