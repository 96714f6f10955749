/*
 * Declares the contract for a delivery-point provider's interactor. It names the provider and
 * exposes the user's stored points twice: as a raw response flow and as a derived flow of nullable
 * strings. It also offers suspend calls for area search, details lookup and two per-id operations,
 * each returning a ResponseResult.
 */
package pl.velvirix.lib_ui_common.delivery_points.interactor

import kotlinx.coroutines.flow.Flow
import app.data.ProductPhysicalParametersWithQuantity
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult

interface DeliveryPointsInteractor2 {
    val provider: DeliveryPointsProvider
    val rawFlow: Flow<List<CustomerBasketSettingsDeliveryPointsResponse>>
    val deliveryPointsFlow: Flow<List<String?>>

    /**
     * Takes bounding boxes, product parameters with quantities and pickup point type strings, and
     * returns one query result wrapped in ResponseResult.
     */
    suspend fun searchDeliveryPoints(boundingBoxes: List<DeliveryPointsBoundingBox>, productsPhysicalParametersWithQuantities: List<ProductPhysicalParametersWithQuantity>, pickupPointTypes: List<String>): ResponseResult<DeliveryPointQueryResult>

    suspend fun getDeliveryPointDetails(id: String): ResponseResult<DeliveryPointDetails>

    suspend fun fetchPolishPostPoint(id: String) : ResponseResult<Unit>
    suspend fun fetchPolishPostPointSummary(id: String) : ResponseResult<Unit>
}
