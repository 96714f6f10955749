/*
 * Forwards account-fetch requests to the injected AccountsService and returns whatever that
 * service returns, unchanged.
 */
package app.api

import api.model.McwAccountsRequest
import api.service.AccountsService

class AccountsApi(
    private val accountsService: AccountsService,
) {

    fun fetchAccounts(
        accountsRequest: McwAccountsRequest
    ) = accountsService.fetchAccounts(accountsRequest)
}
