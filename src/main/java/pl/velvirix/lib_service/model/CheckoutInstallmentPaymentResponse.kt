package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CheckoutInstallmentPaymentResponse(
    @Json(name = "IsFirstPay")
    val isFirstPay: Boolean,
    @Json(name = "FirstPayMethod")
    val firstPayMethod: InstallmentFirstPayType
)
