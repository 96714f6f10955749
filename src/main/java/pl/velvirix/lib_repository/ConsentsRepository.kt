/*
 * Fetches consents from the API service and, for an account, keeps only those the account has not
 * yet selected, filtering inside mapCatching on the fetched result.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.service.consents.ConsentsApiService

class ConsentsRepository(
    private val consentsApiService: ConsentsApiService
) {

    suspend fun getConsents(consentContextCode: String): ResponseResult<List<Consent>> {
        return consentsApiService.getConsents(consentContextCode)
    }

    /**
     * A consent is dropped only when the account holds one with the same code that is also
     * selected; an unselected match keeps it.
     */
    suspend fun getNonSelectedConsentsFor(account: Account): ResponseResult<List<Consent>> {
        return getConsents("account")
            .mapCatching { consents ->
                consents.filter { consent ->
                    account.consents.none { existingAccountConsent ->
                        existingAccountConsent.code == consent.code && existingAccountConsent.isSelected
                    }
                }
            }
    }
}
