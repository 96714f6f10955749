package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

/**
 * Represents ID of the group in which payment methods are collected.
 */
@Suppress("unused")
@JsonClass(generateAdapter = false)
enum class PaymentGroupType {
    /**
     * JSON values must match these constant names exactly, case included.
     */
    Installment,
    Leasing,
    Unknown,
}
