/*
 * Checks whether a post code qualifies for same-day delivery by passing it unchanged to the
 * delivery API service.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.service.delivery.DeliveryApiService

class DeliveryRepository(private val deliveryApiService: DeliveryApiService) {

    suspend fun checkPostCode(postCode: String): ResponseResult<Boolean> =
        deliveryApiService.checkPostCodeSameDayDelivery(postCode)
}
