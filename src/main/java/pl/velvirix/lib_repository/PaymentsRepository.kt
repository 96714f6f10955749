/*
 * Forwards payment settings and tax payer lookups to the payments API service.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_service.service.payments.PaymentsApiService

class PaymentsRepository(private val paymentsApiService: PaymentsApiService) {

    /**
     * An empty successful settings result is mapped to null, so callers check for null rather than
     * for emptiness.
     */
    suspend fun getSettings(availableCreditLinesIds: List<Int>) =
        paymentsApiService.getSettings(availableCreditLinesIds).mapCatching { it.ifEmpty { null } }

    suspend fun getTaxPayerInfo(taxNumber: String) = paymentsApiService.getTaxPayerInfo(taxNumber)
}
