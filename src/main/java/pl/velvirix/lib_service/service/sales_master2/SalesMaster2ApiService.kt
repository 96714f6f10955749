/*
 * Runs both SalesMaster2Api requests on the injected dispatcher, which defaults to Dispatchers.IO.
 * It maps each NetworkResponse to a ResponseResult<Unit>.
 */
package pl.velvirix.lib_service.service.sales_master2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.SalesMaster2Calculations
import pl.velvirix.lib_service.model.SalesMaster2UpdateBasket
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponseWithErrors

public class SalesMaster2ApiService(
    private val salesMaster2Api: SalesMaster2Api,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Uses the same mapping, toGenericErrorCollectionResponse, as the promotion and shipment
     * services.
     */
    public suspend fun sendCalculations(
        calculations: SalesMaster2Calculations
    ): ResponseResult<Unit> = withContext(ioDispatcher) {
        salesMaster2Api.sendCalculations(calculations).toGenericErrorCollectionResponse()
    }

    /**
     * Uses a different mapping from sendCalculations. The response goes through
     * toGenericResponseWithErrors and is then reduced with toUnit to ResponseResult<Unit>.
     */
    public suspend fun updateBasket(basket: SalesMaster2UpdateBasket): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            salesMaster2Api.updateBasket(basket).toGenericResponseWithErrors().toUnit()
        }
}
