/*
 * Lists the lifecycle states a transaction can report in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TransactionStatus {
    Undefined,
    Pending,
    Processing,
    Paid,
    Failed,
    Cancelled,
    Refunded,
    Error,
    Unknown
}
