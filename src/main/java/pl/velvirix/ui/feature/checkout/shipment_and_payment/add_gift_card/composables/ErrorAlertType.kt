/*
 * Defines the gift card error kinds; only TooManyTries carries data, a retry text shown in its
 * alert.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables

sealed class ErrorAlertType {
    data object IncorrectData : ErrorAlertType()
    data object CardLocked : ErrorAlertType()
    data class TooManyTries(val retryDate: String) : ErrorAlertType()
    data object CardDepleted : ErrorAlertType()
    data object CardExpired : ErrorAlertType()
}
