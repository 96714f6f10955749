/*
 * Holds a token and an instance URL in the two slots of a DualStringStore, and forwards lists of
 * key events to the Salesforce API service.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.preferences.DualStringStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.salesforce.SalesforceApiService
import pl.velvirix.lib_service.salesforce.model.KeyEvent

class SalesforceRepository(
    private val salesforceApiService: SalesforceApiService,
    private val salesforcePreferencesDataStore: DualStringStore
) {

    var token: String?
        get() = salesforcePreferencesDataStore.first
        set(value) {
            salesforcePreferencesDataStore.first = value
        }

    var instanceUrl: String
        get() = salesforcePreferencesDataStore.second
        set(value) {
            salesforcePreferencesDataStore.second = value
        }

    /**
     * Passes the list straight through and returns the service result as is; neither stored value
     * is read here.
     */
    suspend fun sendKeyEvents(events: List<KeyEvent>): ResponseResult<Unit> {
        return salesforceApiService.sendEvents(events)
    }
}
