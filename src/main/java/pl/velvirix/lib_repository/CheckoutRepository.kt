package pl.velvirix.lib_repository

import app.checkout.GiftCardData
import java.time.Instant
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.preferences.ProfilePreferences
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.GetGiftCardResponse
import pl.velvirix.lib_service.model.PatchCheckoutV3
import pl.velvirix.lib_service.model.PostAccountNumberRequest
import pl.velvirix.lib_service.service.basket.BasketsApiService
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApiService

class CheckoutRepository(private val checkoutPreferencesDataStore: ProfilePreferences, private val basketsApiService: BasketsApiService, private val giftCardsApiService: GiftCardsApiService) {


    // Department of the current checkout, mapped from the departments response
    data class Department(
        val cutoffTime: Instant?,
        val deliveryDate: Instant?,
        val deliveryDateTexts: List<String>,
        val id: String,
        val name: String,
        val email: String,
        val phoneNumber: String,
        val address: Address,
        val openHours: List<String>,
        val location: Location,
    ) {
        data class Address(
            val locationDescription: String?,
            val street: String,
            val city: String,
            val postCode: String,
        )

        data class Location(
            val latitude: Double,
            val longitude: Double,
        )
    }

    /**
     * The checkout id is kept in the name field of the profile preferences and used by every
     * checkout call here.
     */
    var checkoutId
        get() = checkoutPreferencesDataStore.name
        set(value) {
            checkoutPreferencesDataStore.name = value
        }

    var giftCards
        get() = checkoutPreferencesDataStore.tags
        set(value) {
            checkoutPreferencesDataStore.tags = value
        }

    /**
     * Calls gift card validation endpoint and if success adds gift card to giftCards list
     */
    suspend fun addGiftCard(
        cardNumber: String,
        pin: String,
    ): ResponseResult<GetGiftCardResponse> {
        var result = giftCardsApiService.validateByNumber(cardNumber, pin)
        if (result is ResponseResult.Success) {
            try {
                val response = result.value
                // The list is read before the card lookup, and the new one is written only after
                // the lookup and mapping succeed, so any failure leaves the stored gift cards
                // unchanged.
                val currentGiftCards = giftCards
                // first throws when no returned card matches the entered number, so a successful
                // validation for another card becomes an Error.
                val card = response.cardsValue.first { it.numberAlt == cardNumber }
                // Each card is tied to the checkout id current at the time it is added.
                val giftCard = GiftCardData(checkoutId, card.accessTokenAlt, cardNumber, card.balanceAlt?.amountValue.doubleOrZero())
                // No duplicate check is made, so adding the same card twice stores it twice.
                giftCards = currentGiftCards + giftCard
            } catch (e: Exception) {
                // The validation response is dropped and the mapping exception is returned in its
                // place.
                result = ResponseResult.Error(e)
            }
        }
        return result
    }

    /**
     * Gets the current checkout by checkout id
     */
    suspend fun getCheckout(): ResponseResult<CheckoutResponseV3> =
        basketsApiService.createCheckout(checkoutId = checkoutId)

    /**
     * This calls deleteAccountNumber for the stored id and leaves the stored checkout id and gift
     * cards as they are.
     */
    suspend fun clearCheckout(): ResponseResult<Unit> =
        basketsApiService.deleteAccountNumber(checkoutId = checkoutId)

    /**
     * Using checkout id, gets the department list for the current basket
     */
    suspend fun getDepartments(): ResponseResult<List<Department>> =
        when (val result = basketsApiService.getCheckoutDepartments(checkoutId = checkoutId)) {
            is ResponseResult.Error -> ResponseResult.Error(result.throwable)
            is ResponseResult.Success -> {
                val mapped: ResponseResult<List<Department>> = try {
                    ResponseResult.Success(
                        result.value.departmentsValue.map {
                            Department(
                                cutoffTime = it.cutOffAlias,
                                deliveryDate = it.deliveryDateAlias,
                                deliveryDateTexts = it.textsAlias,
                                id = it.idAlias,
                                name = it.nameAlias,
                                email = it.emailAlias,
                                phoneNumber = it.phoneNumberAlias,
                                address = Department.Address(
                                    locationDescription = it.addressAlias.labelAlias.ifEmpty { null },
                                    street = it.addressAlias.streetAlias,
                                    city = it.addressAlias.cityAlias,
                                    postCode = it.addressAlias.postCodeAlias,
                                ),
                                openHours = it.openHoursAlias,
                                location = Department.Location(
                                    latitude = it.geoLocationAlias.lat,
                                    longitude = it.geoLocationAlias.long,
                                )
                            )
                        }
                    )
                } catch (e: Exception) {
                    // Any field that fails to map turns the whole department list into one Error,
                    // never a partial list.
                    ResponseResult.Error(e)
                }
                // Cancellation is propagated instead of being returned as a failure
                if (mapped is ResponseResult.Error && mapped.throwable is CancellationException) {
                    throw mapped.throwable
                }
                mapped
            }
        }

    suspend fun submitAccountNumber(
        pesel: String,
        regon: String
    ): ResponseResult<Unit> =
        basketsApiService.postAccountNumber(checkoutId = checkoutId, data = PostAccountNumberRequest(pesel = pesel, regon = regon))

    /**
     * Using the checkout id, updates it and returns it again
     */
    suspend fun updateCheckout(updateData: PatchCheckoutV3): ResponseResult<CheckoutResponseV3> =
        basketsApiService.updateCheckout(checkoutId = checkoutId, data = updateData)
}
