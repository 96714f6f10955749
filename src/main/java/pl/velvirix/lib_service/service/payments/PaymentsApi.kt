/*
 * Declares the Retrofit calls for payment data: a tax-payer lookup by tax number and the
 * installment-calculator settings, each returning a NetworkResponse whose error side is
 * ErrorCollection.
 */
package pl.velvirix.lib_service.service.payments

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.GetInstallmentCalculatorSettingsResult
import pl.velvirix.lib_service.model.TaxPayerResult

import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PaymentsApi {

    @GET("api/v1/{shop}/Payments/TaxPayer/{taxNumber}")
    suspend fun getTaxPayerInfo(@Path("taxNumber") taxNumber: String): NetworkResponse<TaxPayerResult, ErrorCollection>

    /**
     * Each credit line id becomes its own lineId key, e.g. [3, 7] gives lineId=3&lineId=7.
     */
    @GET("api/v3/{shop}/Payments/InstallmentCalculatorSettings")
    suspend fun getInstallmentCalculatorSettings(@Query("lineId") availableCreditLinesIds: List<Int>): NetworkResponse<List<GetInstallmentCalculatorSettingsResult>, ErrorCollection>

}
