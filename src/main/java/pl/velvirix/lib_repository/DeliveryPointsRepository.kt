/*
 * Queries delivery points through the API service, converting bounding boxes and product
 * parameters into the service's request models. Single points are fetched by id through a small
 * in-memory list. A point fetched by id is appended there and returned from memory on later
 * lookups. The bulk query never adds to that list.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.model.BoundingBox
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import pl.velvirix.lib_service.model.PackageDimensions
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApiService
import app.data.ProductPhysicalParametersWithQuantity

class DeliveryPointsRepository(private val deliveryPointsApiService: DeliveryPointsApiService) {
    /**
     * Grows only in getDeliveryPointById and never shrinks. It is searched by id alone, so a
     * stored point is returned whichever provider is asked for.
     */
    private var deliveryPoints: List<DeliveryPointDetails> = listOf()

    /**
     * An empty pickupPointTypes list, or a product list that maps to no dimensions, is sent as
     * null instead of empty; the provider is sent by its key.
     */
    suspend fun getDeliveryPoints(
        boundingBoxes: List<DeliveryPointsBoundingBox>,
        pageSize: Int = 350,
        currentPage: Int? = null,
        provider: DeliveryPointsProvider,
        pickupPointTypes: List<String>,
        productsPhysicalParametersWithQuantities: List<ProductPhysicalParametersWithQuantity>? = null,
    ): ResponseResult<DeliveryPointQueryResult> =
        deliveryPointsApiService.getDeliveryPoints(
            boundingBoxes = boundingBoxes.map { it.toRemote() },
            pageSize = pageSize,
            currentPage = currentPage,
            provider = provider.key,
            pickupPointTypes = pickupPointTypes.takeIf { it.isNotEmpty() },
            packageDimensions = productsPhysicalParametersWithQuantities?.toRemote()
                ?.takeIf { it.isNotEmpty() }
        )

    suspend fun getDeliveryPointById(
        id: String,
        provider: DeliveryPointsProvider
    ): ResponseResult<DeliveryPointDetails> {
        val storedDeliveryPoint = deliveryPoints.find { it.id == id }
        return if (storedDeliveryPoint != null) {
            storedDeliveryPoint.toSuccess()
        } else {
            // On success the fetched point is appended; a failure leaves the list unchanged.
            deliveryPointsApiService.getDeliveryPoint(id, provider.key)
                .onSuccess { deliveryPoints = deliveryPoints + it }
        }
    }

    /**
     * Copies latitude and longitude and sends the box type as its value.
     */
    private fun DeliveryPointsBoundingBox.toRemote() =
        BoundingBox(latitude, longitude, type.value)

    /**
     * Missing sizes or weight are sent as 0.0.
     */
    private fun List<ProductPhysicalParametersWithQuantity>.toRemote() = map { product ->
        PackageDimensions(
            width = product.width ?: 0.0,
            height = product.height ?: 0.0,
            depth = product.depth ?: 0.0,
            weight = product.weight ?: 0.0,
            quantity = product.quantity,
        )
    }
}
