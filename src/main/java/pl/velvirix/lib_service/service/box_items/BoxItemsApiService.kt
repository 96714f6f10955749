/*
 * Wraps BoxItemsApi so that each call runs on an injected dispatcher, which is Dispatchers.IO
 * unless another is passed. Its NetworkResponse is then turned into a ResponseResult by shared
 * conversion helpers. Each method forwards its arguments unchanged to the matching BoxItemsApi
 * method. The methods differ only in which helper converts the response.
 */
package pl.velvirix.lib_service.service.box_items

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ActiveBoxRolledItem
import pl.velvirix.lib_service.model.ActiveBoxRolledItemWithOmnibusDto
import pl.velvirix.lib_service.model.BoxLastRolledItemsByRarity
import pl.velvirix.lib_service.model.CustomerRolledItemsDetailed
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponse
import pl.velvirix.lib_service.util.toGenericResponseWithErrors

class BoxItemsApiService constructor(
    private val boxItemsApi: BoxItemsApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun assignRolledItem(
        boxItemRolledResourceId: List<String>
    ): ResponseResult<Unit> {
        // withContext suspends the caller until both the request and the conversion finish on the
        // dispatcher, then resumes with the converted result.
        return withContext(coroutineDispatcher) {
            boxItemsApi
                .assignRolledItem(boxItemRolledResourceId)
                .toGenericResponseWithErrors()
                .toUnit()
        }
    }

    suspend fun getLastRolledItems(
    ): ResponseResult<List<BoxLastRolledItemsByRarity>> {
        return withContext(coroutineDispatcher) {
            boxItemsApi
                .getLastRolledItems()
                .toGenericErrorCollectionResponse()
        }
    }

    /**
     * Unlike getRolledDetails, this uses toGenericResponse and declares a nullable list as its
     * success value. getRolledForProduct follows the same pattern with a nullable item.
     */
    suspend fun getRolled(
        xBoxItemResourceId: List<String>
    ): ResponseResult<List<ActiveBoxRolledItem>?> {
        return withContext(coroutineDispatcher) {
            boxItemsApi.getRolledItems(xBoxItemResourceId).toGenericResponse()
        }
    }

    suspend fun getRolledDetails(
        xBoxItemResourceId: List<String>
    ): ResponseResult<CustomerRolledItemsDetailed> {
        return withContext(coroutineDispatcher) {
            boxItemsApi.getRolledDetails(xBoxItemResourceId).toGenericErrorCollectionResponse()
        }
    }

    suspend fun getRolledForProduct(
        xBoxItemResourceId: List<String>,
        productId: String
    ): ResponseResult<ActiveBoxRolledItemWithOmnibusDto?> {
        return withContext(coroutineDispatcher) {
            boxItemsApi.getRolledForProduct(xBoxItemResourceId, productId).toGenericResponse()
        }
    }
}
