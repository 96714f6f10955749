/*
 * Retrofit interface for the calculations endpoint, where one path takes a PUT and a POST. Each
 * call sends its argument as the request body, expects no content on success and returns
 * ErrorCollection on error.
 */
package pl.velvirix.lib_service.service.sales_master2

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.SalesMaster2Calculations
import pl.velvirix.lib_service.model.SalesMaster2UpdateBasket
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

public interface SalesMaster2Api {

    /**
     * PUT updates a basket.
     */
    @PUT("api/v1/Calculations")
    public suspend fun updateBasket(@Body data: SalesMaster2UpdateBasket): NetworkResponse<Unit, ErrorCollection>

    /**
     * POST sends calculations.
     */
    @POST("api/v1/Calculations")
    public suspend fun sendCalculations(@Body data: SalesMaster2Calculations): NetworkResponse<Unit, ErrorCollection>
}
