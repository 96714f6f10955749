/*
 * Lists the three outcomes a payment can end with: success, cancellation or failure.
 */
package pl.weldarex.masterpass.model.sdk

enum class MCWPaymentStatus {
    SUCCESS,
    CANCELED,
    FAILURE
}
