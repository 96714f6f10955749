/*
 * Wraps each AccountProfileApi call so that it runs on an injected dispatcher. Its NetworkResponse
 * is then turned into a ResponseResult by toGenericErrorCollectionResponse. Each method makes one
 * request and one conversion, and no state is shared between calls.
 */
package pl.velvirix.lib_service.service.account_profile

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.UpdateInvoiceProfile
import pl.velvirix.lib_service.model.UpdateShipmentProfile
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

/**
 * ioDispatcher defaults to Dispatchers.IO, and another dispatcher can be passed in to change where
 * requests run.
 */
class AccountProfileApiService(
    private val accountProfileApi: AccountProfileApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * withContext suspends the caller until the request and the conversion finish, then returns
     * the converted result.
     */
    suspend fun addInvoice(profile: UpdateInvoiceProfile): ResponseResult<String> = withContext(ioDispatcher) {
        accountProfileApi.addInvoice(profile)
            .toGenericErrorCollectionResponse()
    }

    suspend fun addShipment(profile: UpdateShipmentProfile): ResponseResult<String> = withContext(ioDispatcher) {
        accountProfileApi.addShipment(profile)
            .toGenericErrorCollectionResponse()
    }

    /**
     * The Unit result means success carries no data, so callers only check the outcome.
     */
    suspend fun removeInvoice(id: String): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountProfileApi.removeInvoice(id)
            .toGenericErrorCollectionResponse()
    }

    suspend fun removeShipment(id: String): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountProfileApi.removeShipment(id)
            .toGenericErrorCollectionResponse()
    }

    /**
     * The id picks which stored profile the PUT replaces with the given profile.
     */
    suspend fun updateInvoice(id: String, profile: UpdateInvoiceProfile): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountProfileApi.updateInvoice(id, profile)
            .toGenericErrorCollectionResponse()
    }

    suspend fun updateShipment(id: String, profile: UpdateShipmentProfile): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountProfileApi.updateShipment(id, profile)
            .toGenericErrorCollectionResponse()
    }
}
