/*
 * Wraps PaymentsApi so each call runs on ioDispatcher, and its NetworkResponse is turned into a
 * ResponseResult by toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.payments

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.GetInstallmentCalculatorSettingsResult
import pl.velvirix.lib_service.model.TaxPayerResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentsApiService internal constructor(
    private val paymentsApi: PaymentsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Passes the id list through unchanged; withContext suspends the caller until both the call
     * and the conversion have finished on ioDispatcher.
     */
    suspend fun getSettings(availableCreditLinesIds: List<Int>): ResponseResult<List<GetInstallmentCalculatorSettingsResult>> =
        withContext(ioDispatcher) {
            paymentsApi.getInstallmentCalculatorSettings(availableCreditLinesIds).toGenericErrorCollectionResponse()
        }

    suspend fun getTaxPayerInfo(taxNumber: String): ResponseResult<TaxPayerResult> {
        return withContext(ioDispatcher) {
            paymentsApi.getTaxPayerInfo(taxNumber).toGenericErrorCollectionResponse()
        }
    }
}
