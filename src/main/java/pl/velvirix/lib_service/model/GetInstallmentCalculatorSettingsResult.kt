/*
 * Holds installment calculator settings decoded from JSON, with each property bound by @Json to a
 * capitalized key; only furtherStepsText and photo may be null or absent, and every other key must
 * be present with a non-null value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Setting generateAdapter makes Moshi use the GetInstallmentCalculatorSettingsResultJsonAdapter
 * class for this type instead of reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class GetInstallmentCalculatorSettingsResult(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Title")
    val title: String,
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,
    @Json(name = "AnnualInterestRateText")
    val annualInterestRateText: String,
    @Json(name = "FurtherStepsText")
    val furtherStepsText: String?,
    @Json(name = "Photo")
    val photo: Photo?,
    @Json(name = "SelfDepositAvailable")
    val selfDepositAvailable: Boolean,
    @Json(name = "DefaultInstallmentCount")
    val defaultInstallmentCount: Int,
    @Json(name = "MinValue")
    val minValue: Double,
    @Json(name = "MaxValue")
    val maxValue: Double,
    @Json(name = "MinimumInstallmentNumber")
    val minimumInstallmentNumber: Int,
    @Json(name = "MaximumInstallmentNumber")
    val maximumInstallmentNumber: Int,
    @Json(name = "MinimumInstallmentValueRatio")
    val minimumInstallmentValueRatio: Double,
    @Json(name = "Percentages")
    val percentages: List<Double>,
)
