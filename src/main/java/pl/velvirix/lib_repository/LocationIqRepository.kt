/*
 * Runs a text search through the location service and converts each hit into a SearchLocation.
 * Latitude, longitude and the four bounding-box entries are turned into Double, while display name
 * and importance are kept as they are. A failure from the service is passed on as a Failure
 * carrying the same exception. An exception thrown during conversion also becomes a Failure,
 * except cancellation, which propagates.
 */
package pl.velvirix.lib_repository

import java.util.concurrent.CancellationException
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_locationiq_service.SearchLocationService
import pl.velvirix.lib_repository.model.BoundingBox
import pl.velvirix.lib_repository.model.SearchLocation

class LocationIqRepository(
    private val locationIqApiService: SearchLocationService,
) {

    suspend fun getSearchLocations(
        query: String,
    ): ResponseResult<List<SearchLocation>> =
        when (val response = locationIqApiService.searchLocations(query)) {

            is ResponseResult.Success -> {
                // One bad element fails the whole search; it is not skipped. For example, a
                // bounding box with fewer than four entries throws when indexed. An empty response
                // gives a Success holding an empty list.
                var searchLocation = try {
                    ResponseResult.Success(
                        response.value
                            .map {
                                SearchLocation(
                                    it.latitude.toDouble(),
                                    it.longitude.toDouble(),
                                    it.displayName,
                                    it.importance,
                                    BoundingBox(
                                        it.boundingBox[0].toDouble(),
                                        it.boundingBox[1].toDouble(),
                                        it.boundingBox[2].toDouble(),
                                        it.boundingBox[3].toDouble(),
                                    )
                                )
                            }
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    ResponseResult.Failure(e)
                }
                searchLocation
            }

            is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
        }
}
