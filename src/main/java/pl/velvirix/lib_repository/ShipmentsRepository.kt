/*
 * Passes a waybill number to the shipments API service and returns its tracking result as is, with
 * no caching or mapping.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ShipmentTracking
import pl.velvirix.lib_service.service.shipments.ShipmentsApiService

class ShipmentsRepository(private val shipmentsApiService: ShipmentsApiService) {
    suspend fun getShipmentTracking(waybillNumber: String): ResponseResult<ShipmentTracking> {
        return shipmentsApiService.getShipment(waybillNumber)
    }
}
