/*
 * Abstraction for searching locations by free text, returning matches or a failure as
 * ResponseResult.
 */
package pl.velvirix.lib_locationiq_service

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_locationiq_service.model.SearchLocation

interface SearchLocationService {

    suspend fun searchLocations(query: String): ResponseResult<List<SearchLocation>>

}
