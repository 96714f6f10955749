/*
 * Runs the postcode check on the given dispatcher, Dispatchers.IO by default, and converts the
 * response to ResponseResult<Boolean> through toBooleanResponse.
 */
package pl.velvirix.lib_service.service.delivery

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.util.toBooleanResponse

class DeliveryApiService(private val deliveryApi: DeliveryApi, private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO){

    suspend fun checkPostCodeSameDayDelivery(postCode: String): ResponseResult<Boolean> = withContext(coroutineDispatcher) {
        // The postCode goes through unchanged and fills the {postcode} path segment.
        deliveryApi.checkPostCodeSameDayDelivery(postCode = postCode).toBooleanResponse()
    }

}
