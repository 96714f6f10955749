/*
 * Passes calculation and basket update bodies straight to the sales API service and returns its
 * results unchanged, keeping no state between calls.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_service.model.SalesMaster2Calculations
import pl.velvirix.lib_service.model.SalesMaster2UpdateBasket
import pl.velvirix.lib_service.service.sales_master2.SalesMaster2ApiService

class SalesMaster2Repository(private val salesMaster2ApiService: SalesMaster2ApiService) {

    suspend fun calculate(body: SalesMaster2Calculations) =
        salesMaster2ApiService.sendCalculations(body)

    suspend fun updateBasket(body: SalesMaster2UpdateBasket) =
        salesMaster2ApiService.updateBasket(body)
}
