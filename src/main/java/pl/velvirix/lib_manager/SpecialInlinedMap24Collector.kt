/*
 * Converts each CheckoutResponseV3 element into GiftCardData by pairing its gift card payments
 * with stored cards of the same number, taking the amounts from the payment and the access token
 * from the stored card.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV3

class SpecialInlinedMap24Collector<T>(
    private val downstream: FlowCollector<List<CheckoutManager.GiftCardData>>,
    private val checkoutManager: CheckoutManager
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val checkoutResponseV3 = value as CheckoutResponseV3?
        val giftCardPayments = checkoutResponseV3?.params?.paymentParams?.giftCardPayments ?: emptyList()
        // Payments whose card is not stored in the repository are skipped
        val list = giftCardPayments.mapNotNull { giftCardPayment ->
            val storedCard = checkoutManager.checkoutRepository.giftCards.firstOrNull {
                it.giftCardNumber == giftCardPayment.cardNumber
            }
            if (storedCard != null) {
                CheckoutManager.GiftCardData(
                    storedCard.giftCardAccessToken,
                    giftCardPayment.transactionAmount,
                    giftCardPayment.cardBalance,
                    giftCardPayment.cardBalanceAfterTransaction,
                    giftCardPayment.cardNumber
                )
            } else {
                null
            }
        }
        downstream.emit(list)
    }
}
