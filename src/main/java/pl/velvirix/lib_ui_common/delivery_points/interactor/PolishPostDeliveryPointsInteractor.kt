/*
 * Implements the interactor for the PolishPost provider by delegating to two repositories. The
 * general delivery points repository handles search and details lookup and receives the provider
 * with each call. The Polish Post repository supplies the stored points flow and the per-id add
 * and remove operations. No state is held beyond the injected repositories, and both flows derive
 * from userDefaultPolishPostDeliveryPoints.
 */
package pl.velvirix.lib_ui_common.delivery_points.interactor

import kotlinx.coroutines.flow.map
import app.data.ProductPhysicalParametersWithQuantity
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.DeliveryPointsRepository
import pl.velvirix.lib_repository.PolishPostDeliveryPointsRepository
import pl.velvirix.lib_repository.model.DeliveryPointsBoundingBox
import pl.velvirix.lib_service.model.DeliveryPointDetails
import pl.velvirix.lib_service.model.DeliveryPointQueryResult

class PolishPostDeliveryPointsInteractor(
    private val deliveryPointsRepository: DeliveryPointsRepository,
    private val polishPostDeliveryPointsRepository: PolishPostDeliveryPointsRepository
): DeliveryPointsInteractor2 {

    override val provider = DeliveryPointsProvider.PolishPost

    override val rawFlow = polishPostDeliveryPointsRepository.userDefaultPolishPostDeliveryPoints
    /**
     * Reduces each emitted list to its points' code entries, in the same order, so both flows
     * emit once per update.
     */
    override val deliveryPointsFlow = rawFlow.map { it.map { dp -> dp.code } }

    override suspend fun searchDeliveryPoints(
        boundingBoxes: List<DeliveryPointsBoundingBox>,
        productsPhysicalParametersWithQuantities: List<ProductPhysicalParametersWithQuantity>,
        pickupPointTypes: List<String>
    ): ResponseResult<DeliveryPointQueryResult> {
        // Forwards all three lists unchanged, adding this interactor's provider so the shared
        // repository gets it with every query.
        return deliveryPointsRepository.getDeliveryPoints(
            boundingBoxes,
            provider = provider,
            pickupPointTypes = pickupPointTypes,
            productsPhysicalParametersWithQuantities = productsPhysicalParametersWithQuantities
        )
    }

    override suspend fun getDeliveryPointDetails(id: String): ResponseResult<DeliveryPointDetails> {
        return deliveryPointsRepository.getDeliveryPointById(id, provider)
    }

    override suspend fun fetchPolishPostPoint(id: String): ResponseResult<Unit> {
        // Delegates to removeDeliveryPoint for the given id and returns its result unchanged.
        return polishPostDeliveryPointsRepository.removeDeliveryPoint(id)
    }

    override suspend fun fetchPolishPostPointSummary(id: String): ResponseResult<Unit> {
        // Delegates to addDeliveryPoint for the given id and returns its result unchanged.
        return polishPostDeliveryPointsRepository.addDeliveryPoint(id)
    }
}
