/*
 * Holds payment configuration under capitalized JSON keys: both API version numbers, the
 * transaction info and the merchant info are required, while environment and allowed payment
 * methods may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePayConfiguration(

    @Json(name = "ApiVersion")
    val apiVersion: Int,

    @Json(name = "ApiVersionMinor")
    val apiVersionMinor: Int,

    @Json(name = "Environment")
    val environment: String?,

    @Json(name = "AllowedPaymentMethods")
    val allowedPaymentMethods: List<AllowedPaymentMethod>?,

    @Json(name = "TransactionInfo")
    val transactionInfo: TransactionInfo,

    @Json(name = "MerchantInfo")
    val merchantInfo: MerchantInfo
)
