package payment

import pl.weldarex.masterpass.model.sdk.MCWPaymentStatus

/**
 * The outcome handed back to the SDK's caller when a payment flow ends.
 */
data class PaymentSdkResult(
    val status: MCWPaymentStatus
)
