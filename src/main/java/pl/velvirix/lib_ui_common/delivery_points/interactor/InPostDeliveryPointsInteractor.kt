/*
 * Adapts delivery-point operations for the InPost provider onto two repositories. Searches and
 * detail lookups go to the shared DeliveryPointsRepository, tagged with this provider. The user's
 * saved stations are read from and changed through InPostPackStationsRepository.
 * deliveryPointsFlow is derived from rawFlow, so it updates whenever that repository's stored list
 * does.
 */
package pl.velvirix.lib_ui_common.delivery_points.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.DeliveryPointsRepository
import pl.velvirix.lib_repository.InPostPackStationsRepository
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult
import app.data.ProductPhysicalParametersWithQuantity

class InPostDeliveryPointsInteractor(
    private val inPostPackStationsRepository: InPostPackStationsRepository,
    private val deliveryPointsRepository: DeliveryPointsRepository
) : DeliveryPointsInteractor2 {
    /**
     * Passed into both shared-repository calls below to select this provider.
     */
    override val provider: DeliveryPointsProvider = DeliveryPointsProvider.InPost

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
        inPostPackStationsRepository.userDefaultInPostPackStations

    /**
     * Reduces each saved point to its code, so an empty saved list gives an empty list, and
     * collectors see changes only as rawFlow emits them.
     */
    override val deliveryPointsFlow: Flow<List<String>> = rawFlow.map { points -> points.map { it.code } }

    /**
     * Forwards the id to updateDefaultPackStation and returns its result unchanged.
     */
    override suspend fun fetchPolishPostPoint(id: String): ResponseResult<Unit> =
        inPostPackStationsRepository.updateDefaultPackStation(id)

    /**
     * Forwards the id to addUserDefaultInPostPackStation.
     */
    override suspend fun fetchPolishPostPointSummary(id: String): ResponseResult<Unit> =
        inPostPackStationsRepository.addUserDefaultInPostPackStation(id)
}
