/*
 * Coordinates checkout actions by turning the current checkout state, the local basket and awaited
 * flow values into commands for updateCheckout or the repository. placeOrder and addGiftCard await
 * their inputs through awaitResult, while removeGiftCard reads checkoutResponseFlow.value directly
 * and works from whatever snapshot is there, including null. Both gift card methods rebuild the
 * whole payment params from the current checkout, carrying over the installment choice and a
 * payment method. The MutableStateFlow fields hold the consent, alert and removed-alert lists that
 * placeOrder, removeGiftCard and the alert methods read or rewrite.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.ec.a
import com.microsoft.clarity.o30.f
import com.microsoft.clarity.o30.y
import com.microsoft.clarity.qv.b
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResultMerger
import pl.velvirix.lib_common.util.awaitResult
import pl.velvirix.lib_service.model.AlertResponse
import pl.velvirix.lib_service.model.CheckoutCommand
import pl.velvirix.lib_service.model.CheckoutGiftCardPaymentCommand
import pl.velvirix.lib_service.model.CheckoutInstallmentPaymentCommand
import pl.velvirix.lib_service.model.CheckoutPaymentMethodResponse
import pl.velvirix.lib_service.model.CheckoutPaymentParamsCommand
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ConsentStatusChange
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.ShipmentMethodType

/**
 * Of the awaited inputs, basketSummaryFlow supplies the payment methods, deliveryPointFlow2 the
 * Double compared with the basket sum in addGiftCard, and alertsFlow the token string passed to
 * the repository in placeOrder.
 */
class CheckoutManager(
    private val basket: f,
    private val checkoutRepository: y,
    private val basketSummaryFlow: b<List<CheckoutPaymentMethodResponse>?>,
    private val deliveryPointFlow2: b<Double>,
    private val alertsFlow: b<String>,
) {

    /**
     * Starts as null; the params lookups in both gift card methods use safe calls, so a null
     * checkout gives no prior gift cards and no installment.
     */
    private val checkoutResponseFlow = MutableStateFlow<CheckoutResponseV1?>(null)

    // Ids of removed alerts
    private val shipmentMethodState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Source of the ids that clearAlerts copies into shipmentMethodState.
     */
    private val alertsValueFlow = MutableStateFlow<List<AlertResponse>>(emptyList())
    /**
     * Consents read by placeOrder; every entry is reported, accepted or not.
     */
    private val availableCouriers = MutableStateFlow<List<Consent>>(emptyList())
    /**
     * Codes treated as accepted when placeOrder builds the status changes.
     */
    private val acceptedConsents = MutableStateFlow<List<String>>(emptyList())
    /**
     * Entries equal to a removed card's h() or j() value are filtered out once removeGiftCard
     * succeeds.
     */
    private val alerts = MutableStateFlow<List<String>>(emptyList())

    /**
     * Returns the token's error at once when alertsFlow yields an Error; otherwise sends one
     * ConsentStatusChange per consent, so consents A and B with only B accepted become (A, false)
     * and (B, true).
     */
    suspend fun placeOrder(): ResponseResult<Order> =
        when (val checkoutToken = awaitResult(alertsFlow)) {
            is ResponseResult.Error -> ResponseResult.Error(checkoutToken.exception)

            is ResponseResult.Success -> try {
                val consents = availableCouriers.value
                val acceptedCodes = acceptedConsents.value
                checkoutRepository.b(
                    basket.b(),
                    consents.map { consent ->
                        ConsentStatusChange(
                            consent.code,
                            acceptedCodes.contains(consent.code)
                        )
                    },
                    checkoutToken.data,
                )
            } catch (e: Exception) {
                // Exceptions from the repository call come back as an Error instead of being
                // thrown.
                ResponseResult.Error(e)
            }
        }

    /**
     * The three awaited results are merged, so an Error from any one of them skips the update and
     * its exception is returned.
     */
    suspend fun addGiftCard(accessToken: String): ResponseResult<Unit> =
        ResultMerger.merge(
            awaitResult(checkoutResponseFlow),
            awaitResult(basketSummaryFlow),
            awaitResult(deliveryPointFlow2)
        )
            .let { result ->
                when (result) {
                    is ResponseResult.Success -> {
                        try {
                            val checkout = result.data.first
                            val paymentMethods = result.data.second
                            val basketTotal = result.data.third

                            val localBasketItems = basket.e()
                            val totalPrice = localBasketItems.sumOf { item -> item.i() }
                            val paymentMethodSelected = checkout?.params?.paymentParams?.paymentMethodId
                            // Gift card balances cover the whole basket total
                            val isGiftCardPayment = totalPrice >= basketTotal

                            // Worked cases: no method or Unknown gives GiftCard; any method with a
                            // sum of 200 against 150 gives GiftCard; GiftCard with 100 against 150
                            // switches to the first available type, or stays GiftCard when the
                            // list is empty; any other method is kept.
                            val paymentMethod = when {
                                paymentMethodSelected == null || paymentMethodSelected == PaymentMethodType.Unknown -> PaymentMethodType.GiftCard
                                isGiftCardPayment -> PaymentMethodType.GiftCard
                                else -> when (paymentMethodSelected) {
                                    // Gift cards alone are not enough, fall back to the first available method
                                    PaymentMethodType.GiftCard -> orDefault(
                                        paymentMethods.orEmpty().firstOrNull()?.type,
                                        PaymentMethodType.GiftCard
                                    )
                                    else -> paymentMethodSelected
                                }
                            }

                            // The installment choice is copied unchanged so the rebuilt params
                            // keep it.
                            val selectedCardNumber = checkout?.params?.paymentParams?.installmentPayment?.let {
                                CheckoutInstallmentPaymentCommand(it.productCode, it.installmentsCount)
                            }

                            // Each existing payment becomes the h() value of the basket item whose
                            // j() equals its card number, unmatched payments are dropped, and
                            // accessToken is appended last, so with no prior payments the list is
                            // just the token.
                            val selectedGiftCardNumbers = checkout?.params?.paymentParams?.giftCardPayments
                                ?.mapNotNull { itemPayment ->
                                    localBasketItems.firstOrNull {
                                        it.j() == itemPayment.cardNumber
                                    }?.h()
                                }.orEmpty() + accessToken

                            updateCheckout(
                                CheckoutCommand(
                                    paymentParams = a(
                                        CheckoutPaymentParamsCommand(
                                            paymentMethodId = paymentMethod,
                                            installmentPayment = selectedCardNumber,
                                            giftCardPayments = CheckoutGiftCardPaymentCommand(selectedGiftCardNumbers)
                                        )
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            // Failures while building the command or in updateCheckout are
                            // returned as an Error.
                            ResponseResult.Error(e)
                        }
                    }

                    is ResponseResult.Error -> ResponseResult.Error(result.exception)
                }
            }
            .toUnit()

    /**
     * Passes removePayment through with a null department id.
     */
    suspend fun removePayment(removePayment: Boolean) = handleDepartmentChange(
        departmentId = null,
        removePayment = removePayment
    )

    suspend fun removeGiftCard(cardNumber: String): ResponseResult<Unit> {
        // Not awaited, so a null value leaves no gift cards to keep and the method defaults to
        // GiftCard.
        val checkout = checkoutResponseFlow.value
        val basketItems = basket.e()
        val giftCardPayments = checkout?.params?.paymentParams?.giftCardPayments
            ?.mapNotNull { payment ->
                basketItems.find { it.j() == payment.cardNumber }
            }.orEmpty()
        // Basket items whose j() differs from cardNumber stay in the command; the matches form
        // selectedCard.
        val (otherGiftCards, selectedCard) = giftCardPayments.partition {
            it.j() != cardNumber
        }

        val paymentMethod = orDefault(
            checkout?.params?.paymentParams?.paymentMethodId,
            PaymentMethodType.GiftCard
        )
        val selectedCardNumber = checkout?.params?.paymentParams?.installmentPayment?.let {
            CheckoutInstallmentPaymentCommand(it.productCode, it.installmentsCount)
        }

        var result = updateCheckout(
            CheckoutCommand(
                paymentParams = a(
                    CheckoutPaymentParamsCommand(
                        paymentMethodId = paymentMethod,
                        installmentPayment = selectedCardNumber,
                        giftCardPayments = CheckoutGiftCardPaymentCommand(otherGiftCards.map { it.h() })
                    )
                )
            )
        )
        // The local basket and alerts change only after the checkout update succeeds.
        if (result is ResponseResult.Success) {
            try {
                // last() throws NoSuchElementException when nothing matched cardNumber, and the
                // catch returns that as an Error.
                val giftCard = selectedCard.last()
                val remainingCards = otherGiftCards.map { it.h() }
                // Only items whose h() is among the remaining gift card values are passed to g, so
                // items outside the gift card payments are left out as well.
                basket.g(basketItems.filter { it.h() in remainingCards })
                alerts.update { values ->
                    values.filterNot {
                        it == giftCard.h() || it == giftCard.j()
                    }
                }
            } catch (e: Exception) {
                result = ResponseResult.Error(e)
            }
        }
        return result.toUnit()
    }

    /**
     * Passes the shipment type and removePayment flag through with a null department id.
     */
    suspend fun selectShipmentMethod(
        shipmentMethodType: ShipmentMethodType,
        removePayment: Boolean
    ) = handlePackStationChange(
        departmentId = null,
        shipmentMethodType = shipmentMethodType,
        removePayment = removePayment
    )

    fun removeAlert(alertId: String) {
        // Appends without a check, so an id removed twice is listed twice.
        shipmentMethodState.update { it + alertId }
    }

    fun clearAlerts() {
        // Replaces the list, not adds to it, with the ids of every alert currently in
        // alertsValueFlow.
        shipmentMethodState.update {
            alertsValueFlow.value.map { alert -> alert.id }
        }
    }
}
