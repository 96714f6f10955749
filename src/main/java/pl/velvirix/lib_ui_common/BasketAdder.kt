/*
 * Declares how products are put into the basket, either several at once or one at a time, with
 * each call reporting success or failure as a ResponseResult.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.BasketItemValidationType

interface BasketAdder {
    /**
     * Typed as Flow<*>, so collectors receive items of unknown type.
     */
    val stateFlow: Flow<*>

    suspend fun addProducts(
        productsToAdd: Map<String, Int>, // productId -> count
        eventLocation: EventLocation,
        skipValidations: List<BasketItemValidationType>? = null
    ): ResponseResult<Unit>

    suspend fun addProduct(
        productId: String,
        count: Int,
        eventLocation: EventLocation,
        nonLoggedUserRolledBoxId: String? = null,
        skipValidations: List<BasketItemValidationType>? = null,
        campaignId: String? = null,
        experienceId: String? = null
    ): ResponseResult<Unit>
}
