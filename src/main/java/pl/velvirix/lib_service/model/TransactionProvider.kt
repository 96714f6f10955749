/*
 * Lists the payment providers a transaction can name in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransactionProvider {
    DotPay,
    Tpay,
    PayPo,
    CreditAgricoleLoanPlatform,
    SantanderConsumerBank,
    Unknown
}
