/*
 * Adapts the same delivery-point interface for the Neonet provider. Searches and detail lookups
 * reuse the shared DeliveryPointsRepository with this provider passed in. Saved pickup points are
 * read and changed through NeonetPickupPointsRepository. deliveryPointsFlow is mapped from
 * rawFlow, so it follows that repository's stored list.
 */
package pl.velvirix.lib_ui_common.delivery_points.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.DeliveryPointsRepository
import pl.velvirix.lib_repository.NeonetPickupPointsRepository
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import app.data.ProductPhysicalParametersWithQuantity

class NeonetDeliveryPointsInteractor(
    private val deliveryPointsRepository: DeliveryPointsRepository,
    private val neonetPickupPointsRepository: NeonetPickupPointsRepository
) : DeliveryPointsInteractor2 {

    /**
     * Sent with both shared-repository calls so they address Neonet rather than another provider.
     */
    override val provider: DeliveryPointsProvider = DeliveryPointsProvider.Neonet

    override suspend fun searchDeliveryPoints(
        boundingBoxes: List<DeliveryPointsBoundingBox>,
        productsPhysicalParametersWithQuantities: List<ProductPhysicalParametersWithQuantity>,
        pickupPointTypes: List<String>
    ): ResponseResult<DeliveryPointQueryResult> = deliveryPointsRepository.getDeliveryPoints(
        boundingBoxes,
        provider = provider,
        pickupPointTypes = pickupPointTypes,
        productsPhysicalParametersWithQuantities = productsPhysicalParametersWithQuantities
    )

    override suspend fun getDeliveryPointDetails(id: String): ResponseResult<DeliveryPointDetails> =
        deliveryPointsRepository.getDeliveryPointById(id, provider)

    override val rawFlow: Flow<List<CustomerBasketSettingsDeliveryPointsResponse>> =
        neonetPickupPointsRepository.userDefaultNeonetPickupPoints

    /**
     * Keeps only each saved point's code and preserves order, so an empty list maps to an empty
     * list.
     */
    override val deliveryPointsFlow: Flow<List<String>> = rawFlow.map { points -> points.map { it.code } }

    /**
     * Forwards the id to setDefaultPickupPoint and returns its result unchanged.
     */
    override suspend fun fetchPolishPostPoint(id: String): ResponseResult<Unit> =
        neonetPickupPointsRepository.setDefaultPickupPoint(id)

    /**
     * Unlike the InPost version, which adds a station, this forwards the id to deletePickupPoint.
     */
    override suspend fun fetchPolishPostPointSummary(id: String): ResponseResult<Unit> =
        neonetPickupPointsRepository.deletePickupPoint(id)

}
