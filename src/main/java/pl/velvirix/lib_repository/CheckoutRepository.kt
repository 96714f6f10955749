/*
 * Keeps the active checkout id and the added gift cards in a checkout preferences store, and wraps
 * basket and gift card API calls that use that id as the basket token. Every API method reads
 * checkoutId at call time, so it has to be set before any of them runs. A successful gift card
 * validation appends a card to the stored collection. Department responses are mapped into the
 * nested Department model, and an API failure is rewrapped because its result type differs.
 */
package pl.velvirix.lib_repository

import app.checkout.GiftCardData
import java.time.Instant
import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.preferences.CheckoutPreferencesDataStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CheckoutResponseV3
import pl.velvirix.lib_service.model.GetGiftCardResponse
import pl.velvirix.lib_service.model.PatchCheckoutV3
import pl.velvirix.lib_service.model.PostAccountNumberRequest
import pl.velvirix.lib_service.service.basket.BasketsApiService
import pl.velvirix.lib_service.service.gift_cards.GiftCardsApiService

class CheckoutRepository(private val checkoutPreferencesDataStore: CheckoutPreferencesDataStore, private val basketsApiService: BasketsApiService, private val giftCardsApiService: GiftCardsApiService) {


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
        /**
         * Postal address, where locationDescription is null when the response label is an empty
         * string.
         */
        data class Address(
            val locationDescription: String?,
            val street: String,
            val city: String,
            val postCode: String,
        )

        /**
         * Coordinates copied from the response geoLocation without conversion.
         */
        data class Location(
            val latitude: Double,
            val longitude: Double,
        )
    }

    /**
     * Backed by the store's name property, and every API call below sends it as basketToken.
     */
    var checkoutId
        get() = checkoutPreferencesDataStore.name
        set(value) {
            checkoutPreferencesDataStore.name = value
        }

    /**
     * Backed by the store's tags property, and addGiftCard reads it and then writes it back.
     */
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
        // Declared var so that a failure while recording the card can replace the successful API
        // result.
        var result = giftCardsApiService.validateByNumber(cardNumber, pin)
        if (result is ResponseResult.Success) {
            try {
                val response = result.value
                // Read once, so the new card is appended to the collection as it was before this
                // call.
                val currentGiftCards = giftCards
                // first throws NoSuchElementException when no returned card has the entered
                // number; the catch turns that into a Failure and nothing is stored.
                val card = response.cards.first { it.number == cardNumber }
                // A null balance passes null to doubleOrZero, and the stored card is tied to the
                // current checkoutId.
                val giftCard = GiftCardData(checkoutId, card.accessToken, cardNumber, card.balance?.amount.doubleOrZero())
                // Written back through the setter only after every earlier step succeeded, so a
                // failure leaves the store unchanged.
                giftCards = currentGiftCards + giftCard
            } catch (e: Exception) {
                // The validation response is dropped, so callers see only the local exception.
                result = ResponseResult.Failure(e)
            }
        }
        return result
    }

    /**
     * Gets the current checkout by checkout id
     */
    suspend fun createCheckout(): ResponseResult<CheckoutResponseV3> =
        basketsApiService.createCheckout(basketToken = checkoutId)

    /**
     * Issues the delete-account-number request for the current checkout id.
     */
    suspend fun clearCheckout(): ResponseResult<Unit> =
        basketsApiService.deleteAccountNumber(basketToken = checkoutId)

    /**
     * Using checkout id, gets the department list for the current basket
     */
    suspend fun getDepartments(): ResponseResult<List<Department>> =
        when (val result = basketsApiService.getCheckoutDepartments(basketToken = checkoutId)) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            is ResponseResult.Success -> {
                // Any exception thrown while building the Department list becomes a Failure
                // instead of escaping this suspend call.
                val mapped: ResponseResult<List<Department>> = try {
                    ResponseResult.Success(
                        result.value.departments.map {
                            Department(
                                cutoffTime = it.cutoff,
                                deliveryDate = it.deliveryDate,
                                deliveryDateTexts = it.texts,
                                id = it.id,
                                name = it.name,
                                email = it.email,
                                phoneNumber = it.phoneNumber,
                                address = Department.Address(
                                    locationDescription = it.address.label.ifEmpty { null },
                                    street = it.address.street,
                                    city = it.address.city,
                                    postCode = it.address.postCode,
                                ),
                                openHours = it.openHours,
                                location = Department.Location(
                                    latitude = it.geoLocation.latitude,
                                    longitude = it.geoLocation.longitude,
                                )
                            )
                        }
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Cancellation is propagated instead of being returned as a failure
                if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                    throw mapped.exception
                }
                mapped
            }
        }

    /**
     * pesel and regon are forwarded as given, including null, in a single request body for the
     * current checkout.
     */
    suspend fun submitAccountNumber(
        pesel: String?,
        regon: String?
    ): ResponseResult<Unit> =
        basketsApiService.postAccountNumber(basketToken = checkoutId, request = PostAccountNumberRequest(pesel = pesel, regon = regon))

    /**
     * Using the checkout id, updates it and returns it again
     */
    suspend fun updateCheckout(updateData: PatchCheckoutV3): ResponseResult<CheckoutResponseV3> =
        basketsApiService.updateCheckout(basketToken = checkoutId, patchCheckout = updateData)
}
